/*
 * Contract for keys that expose one String value, implemented by NameKey and TypeKey.
 */
package app.key

interface HasValue {

    val value: String
}
