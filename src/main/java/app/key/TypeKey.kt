/*
 * Wraps a Kotlin class as a key whose value is the class's full name. The name is computed once at
 * construction, while equality and hashing follow the class itself.
 */
package app.key

import kotlin.reflect.KClass

import org.koin.ext.getFullName

class TypeKey(private val type: KClass<*>) : HasValue {
    private val name: String = type.getFullName()
    override val value: String get() = name
    override fun toString(): String = "q:'$value'"
    override fun equals(other: Any?): Boolean =
        this === other || other is TypeKey && type == other.type
    override fun hashCode(): Int = type.hashCode()
}
