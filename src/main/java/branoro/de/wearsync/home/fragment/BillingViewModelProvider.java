/*
 * Zero-argument factory that PremiumFragment wraps in a lazy delegate. Each invoke asks Koin for
 * the BillingViewModel kept in the given fragment's ViewModelStore, using the stored qualifier and
 * parameter supplier, so repeated calls on one fragment get the stored instance rather than a new
 * one.
 */
package branoro.de.wearsync.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.billing.BillingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class BillingViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.fragment, this.qualifier, null, Reflection.getOrCreateKotlinClass(BillingViewModel.class), this.parameters);
    }

    public BillingViewModelProvider(Fragment f, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = f;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
