package app.ui.fragment;

import jc.Function0;
import kc.Lambda;
import kc.Reflection;
import ng.a_2;
import ng.c_2;
import settings.RefreshSettings;

/**
 * Lazy initializer that resolves RefreshSettings from the component's container.
 */
public final class RefreshSettingsProvider extends Lambda implements Function0 {
    final c_2 component;
    final ug.a_2 qualifier;
    final Function0 parameters;

    @Override
    public final Object d() {
        a_2 koin = component.m();
        // Each call resolves again; caching relies on the wrapping Lazy.
        return koin.e().j().g(Reflection.b(RefreshSettings.class), qualifier, parameters);
    }

    public RefreshSettingsProvider(c_2 component, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
