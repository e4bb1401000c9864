package di.instance

/**
 * Instance request context
 */
class InstanceContext(
    private val koin: ng.a_2,
    val scope: wg.a_2,
    private val parametersHolder: (() -> tg.a_2)? = null
) {
    /**
     * Parameters are resolved once, when the context is built; without a holder, the fallback from
     * tg.b_2.a() is used.
     */
    val parameters: tg.a_2 = parametersHolder?.invoke() ?: tg.b_2.a()
}
