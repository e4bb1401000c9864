/*
 * Gets a Koin-provided ViewModel held in the given owner's ViewModelStore.
 */
package app.viewmodel2

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Throws ClassCastException if the owner does not also implement ComponentCallbacks.
 */
private fun ViewModelStoreOwner.toKoin(): Koin = (this as ComponentCallbacks).getKoin()

/**
 * The owner lambda puts the ViewModel in this owner's store, so later calls from it get the same
 * instance.
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T = toKoin().getViewModel(
    qualifier,
    null,
    { ViewModelOwner.from(this) },
    clazz,
    parameters
)
