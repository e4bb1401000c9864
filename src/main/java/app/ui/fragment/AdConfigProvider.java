/*
 * Lazy initializer that resolves a ContextMenuViewModel from the root scope of the component's
 * Koin container, using the given qualifier and parameter function. BaseAdFragment builds it with
 * null for both and wraps it in a lazy value. The lookup therefore runs the first time the ad-free
 * flag is read, not when the fragment is constructed.
 */
package app.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import viewmodel.ContextMenuViewModel;

public final class AdConfigProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        Koin koin = component.getKoin();
        return koin.getScopeRegistry().getRootScope().get(
                Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class),
                qualifier, parameters);
    }

    public AdConfigProvider(KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
