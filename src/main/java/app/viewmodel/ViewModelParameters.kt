/*
 * Bundles what a Koin view-model lookup needs: the class to resolve, an optional qualifier, an
 * optional parameter definition, and a ViewModelStore.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parametersProvider: ParametersDefinition?,
    val viewModelStore: ViewModelStore
)
