/*
 * Builds ContextMenuViewModel for CoreModuleBlock. That block registers it as a plain single, not
 * as a view model, so one instance is shared across the container.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodel.ContextMenuViewModel;

final class ContextMenuViewModelFactory extends Lambda<ContextMenuViewModel> implements Function2<Scope, DefinitionParameters, ContextMenuViewModel> {

    public static final ContextMenuViewModelFactory instance = new ContextMenuViewModelFactory();

    ContextMenuViewModelFactory() {
        super(2);
    }

    @Override
    public final ContextMenuViewModel invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the Android context is taken from the container; the second constructor argument is
        // always false here.
        return new ContextMenuViewModel(ModuleExtKt.androidContext($this$single), false);
    }
}
