package branoro.de.wearsync.home.fragment;

import android.content.ComponentCallbacks;

import contextmenu.ContextMenuViewModel;

import kc.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily looks up the ContextMenuViewModel from the container as a plain dependency, not as a
 * lifecycle-scoped view model.
 */
public final class SettingsRepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final ug.a_2 qualifier;
    final Function0 parameters;


    public SettingsRepositoryProvider(ComponentCallbacks componentCallbacks, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$get$iv = this.componentCallbacks;
        ug.a_2 qualifier$iv = this.qualifier;
        Function0 parameters$iv = this.parameters;
        // The same lookup as MusicRepositoryProvider, with a different class key. Null arguments
        // mean no qualifier and no parameters.
        return fg.a_2.a($this$get$iv).e().j().g(z_2.b(ContextMenuViewModel.class), qualifier$iv, parameters$iv);
    }
}
