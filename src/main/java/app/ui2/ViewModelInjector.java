/*
 * A Kotlin no-argument function that, when invoked, fetches a ContextMenuViewModel from the Koin
 * root scope of the given owner. ContextMenuFragment passes it to kotlin.Lazy, so the lookup
 * happens on first use.
 */
package app.ui2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ContextMenuViewModel;

public final class ViewModelInjector extends Lambda implements Function0 {
    final ComponentCallbacks owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ViewModelInjector(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The qualifier and parameters are passed to Koin unchanged, and ContextMenuFragment
        // supplies null for both.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), this.qualifier, this.parameters);
    }
}
