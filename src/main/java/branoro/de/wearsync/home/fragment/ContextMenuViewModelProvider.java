/*
 * Supplies a ContextMenuViewModel on demand for a lazy property. Each invoke asks Koin, reached
 * through the given Android component, to resolve it from the root scope with the stored qualifier
 * and parameters. HomeFragment passes null for both and wraps this provider in a lazy, so
 * resolution happens once per fragment.
 */
package branoro.de.wearsync.home.fragment;

import android.content.ComponentCallbacks;

import viewmodel.ContextMenuViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ContextMenuViewModelProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;


    public ContextMenuViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), this.qualifier, this.parameters);
    }
}
