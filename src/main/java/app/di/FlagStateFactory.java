/*
 * Creates the FlagState single registered in CoreModuleBlock, always starting from false. That
 * definition is marked for creation at start, so this can run when the container starts rather
 * than on first request.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import state.FlagState;

final class FlagStateFactory extends Lambda<FlagState> implements Function2<Scope, DefinitionParameters, FlagState> {

    public static final FlagStateFactory instance = new FlagStateFactory();

    FlagStateFactory() {
        super(2);
    }

    @Override
    public final FlagState invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FlagState(false);
    }
}
