/*
 * Two top-level helpers that each wrap a name in a new NameKey.
 */
package app.key

fun createNameKey(name: String): NameKey = NameKey(name)

fun createNameKeyDefault(name: String): NameKey = NameKey(name)
