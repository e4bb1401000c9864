package branoro.de.wearsync.home.fragment;

import android.content.ComponentCallbacks;

import viewmodel.ContextMenuViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily looks up the ContextMenuViewModel from the container as a plain dependency, not as a
 * lifecycle-scoped view model.
 */
public final class SettingsRepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;


    public SettingsRepositoryProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$get$iv = this.componentCallbacks;
        Qualifier qualifier$iv = this.qualifier;
        Function0 parameters$iv = this.parameters;
        // The same lookup as MusicRepositoryProvider, with a different class key. Null arguments
        // mean no qualifier and no parameters.
        return ComponentCallbackExtKt.getKoin($this$get$iv).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), qualifier$iv, parameters$iv);
    }
}
