package app.ui.fragment;

import jc.Function0;
import kc.Lambda;
import kc.Reflection;
import ng.a_2;
import ng.c_2;
import viewmodel.ContextMenuViewModel;

/**
 * Lazy initializer that fetches a ContextMenuViewModel from the component's container each time
 * d() runs.
 */
public final class AdConfigProvider extends Lambda implements Function0 {
    final c_2 component;
    final ug.a_2 qualifier;
    final Function0 parameters;

    @Override
    public final Object d() {
        a_2 koin = component.m();
        // Null qualifier and parameters, as passed by BaseAdFragment, request the unqualified
        // default binding.
        return koin.e().j().g(
                Reflection.b(ContextMenuViewModel.class),
                qualifier, parameters);
    }

    public AdConfigProvider(c_2 component, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
