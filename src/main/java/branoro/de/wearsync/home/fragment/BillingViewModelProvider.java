package branoro.de.wearsync.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.billing.BillingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for PremiumFragment's lazy view model; it runs on first access. Qualifier and parameters
 * pass through unchanged and may be null.
 */
public final class BillingViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final ug.a_2 qualifier;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        return kg.a_2.a(this.fragment, Reflection.getOrCreateKotlinClass(BillingViewModel.class), this.qualifier, this.parameters);
    }

    public BillingViewModelProvider(Fragment f, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.fragment = f;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
