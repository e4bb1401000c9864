/*
 * Gets a Koin-provided ViewModel held by the fragment's activity, so fragments of one activity
 * share it.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
fun <T : ViewModel> Fragment.getSharedViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T = getKoin().getViewModel(
    qualifier,
    null,
    { ViewModelOwner.from(requireActivity()) },
    clazz,
    parameters
)
