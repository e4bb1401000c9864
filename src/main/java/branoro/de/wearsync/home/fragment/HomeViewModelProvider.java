package branoro.de.wearsync.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.billing.BillingViewModel;

import kc.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's BillingViewModel so that HomeFragment can create it lazily.
 */
public final class HomeViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final ug.a_2 qualifier;
    final Function0 parameters;


    public HomeViewModelProvider(Fragment fragment, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment $this$viewModel$default$iv = this.fragment;
        ug.a_2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The view model is tied to this fragment, so it is kept across configuration changes
        // rather than rebuilt.
        return kg.a_2.a($this$viewModel$default$iv, z_2.b(BillingViewModel.class), qualifier, parameters);
    }
}
