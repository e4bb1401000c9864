package app.ui2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ContextMenuViewModel;

/**
 * Builds a ContextMenuViewModel from the container reached through the owner when the lazy
 * delegate is first read.
 */
public final class ViewModelInjector extends Lambda implements Function0 {
    final ComponentCallbacks owner;
    final ug.a_2 qualifier;
    final Function0 parameters;

    public ViewModelInjector(ComponentCallbacks owner, ug.a_2 qualifier, Function0 parameters) {
        // Lambda arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.owner;
        ug.a_2 scopeQualifier = this.qualifier;
        Function0 scopeParameters = this.parameters;
        // The qualifier and parameters are passed through unchanged; ContextMenuFragment supplies
        // null for both.
        return fg.a_2.a(callbacks).e().j().g(Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), scopeQualifier, scopeParameters);
    }
}
