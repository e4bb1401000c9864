/*
 * Module lambda whose configure adds nothing, so invoking it leaves the module without
 * definitions. invoke still returns Unit.INSTANCE, because Function1 must return an object.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

final class EmptyModuleDefinition extends Lambda implements Function1 {
    public static final EmptyModuleDefinition INSTANCE = new EmptyModuleDefinition();

    // Declares no definitions.
    public final void configure(Module $this$module) {
    }

    EmptyModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }

}
