/*
 * Supplies a BillingViewModel for HomeFragment's lazy property. It goes through Koin's view model
 * lookup on the fragment rather than the root scope. The instance is therefore kept in the
 * fragment's ViewModelStore and reused from that store instead of being created on every invoke.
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

public final class HomeViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 parameters;


    public HomeViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.fragment, this.qualifier, null, Reflection.getOrCreateKotlinClass(BillingViewModel.class), this.parameters);
    }
}
