package numbers

/**
 * [value] capped at this number as its maximum, for example 100F.clamp(120F) is 100F.
 */
fun Float.clamp(value: Float): Float = if (value > this) this else value
