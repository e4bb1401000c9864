package di.instance

import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

/**
 * Instance request context
 */
class InstanceContext(
    private val koin: Koin,
    val scope: Scope,
    private val parametersHolder: (() -> DefinitionParameters)? = null
) {
    /**
     * Parameters are resolved once, when the context is built; without a holder, the fallback from
     * emptyParametersHolder() is used.
     */
    val parameters: DefinitionParameters = parametersHolder?.invoke() ?: emptyParametersHolder()
}
