/*
 * Builds a ViewModelProvider.Factory that ignores the requested modelClass. Instead it resolves
 * parameters.clazz from this Koin scope, using the given qualifier and parameters, and casts the
 * result unchecked.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope

fun <T: ViewModel>Scope.defaultViewModelFactory(parameters: ViewModelParameters<T>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return get(parameters.clazz, parameters.qualifier, parameters.parametersProvider) as T
    }
}
