/*
 * Lazy initializer that resolves RefreshSettings from the root scope of the component's Koin
 * container, using the given qualifier and parameter function. BaseAdFragment builds it with null
 * for both and wraps it in a lazy value, so the lookup runs the first time getRefreshSettings is
 * read.
 */
package app.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import settings.RefreshSettings;

public final class RefreshSettingsProvider extends Lambda implements Function0 {
    final KoinComponent component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        Koin koin = component.getKoin();
        return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RefreshSettings.class), qualifier, parameters);
    }

    public RefreshSettingsProvider(KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
