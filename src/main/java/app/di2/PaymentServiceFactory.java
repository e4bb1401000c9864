/*
 * Produces the p_2 instance by delegating to AppModules.createPaymentService. It is registered as
 * a qualified Single, so createPaymentService runs once per root scope.
 */
package app.di2;

import ha.p_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PaymentServiceFactory extends Lambda<p_2> implements Function2<Scope, DefinitionParameters, p_2> {
    public static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

    @Override
    public final p_2 invoke(Scope $this$single, DefinitionParameters it) {
        return AppModules.createPaymentService();
    }

    PaymentServiceFactory() {
        super(2);
    }

}
