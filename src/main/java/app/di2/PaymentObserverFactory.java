/*
 * Creates the PaymentObserver from gg.b_2.b applied to the resolving scope. CoreModuleDefinition
 * registers it under AppModules' PaymentObserver TypeQualifier, so callers must ask with that
 * qualifier to reach it.
 */
package app.di2;

import fds.com.app_fds_core.observer.PaymentObserver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PaymentObserverFactory extends Lambda<PaymentObserver> implements Function2<Scope, DefinitionParameters, PaymentObserver> {
    public static final PaymentObserverFactory INSTANCE = new PaymentObserverFactory();

    @Override
    public final PaymentObserver invoke(Scope $this$single, DefinitionParameters it) {
        return new PaymentObserver(gg.b_2.b($this$single));
    }

    PaymentObserverFactory() {
        super(2);
    }

}
