/*
 * A string-valued key whose equality, hash and text all come from that one value.
 */
package app.key

class NameKey(override val value: String) : HasValue {
    override fun toString() = value
    override fun equals(other: Any?): Boolean =
        this === other || other is NameKey && value == other.value
    override fun hashCode(): Int = value.hashCode()
}
