/*
 * Builds the app's Koin modules when the class loads. It exposes the core module, the two
 * TypeQualifiers that key the PaymentObserver and p_2 definitions, and the factory that calls a on
 * a new p_2.a_2 with a new ja.b_2 and then calls b.
 */
package app.di2;

import fds.com.app_fds_core.observer.PaymentObserver;

import ha.p_2;

import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    private static final TypeQualifier paymentServiceClass = new TypeQualifier(Reflection.getOrCreateKotlinClass(p_2.class));

    private static final TypeQualifier paymentObserverClass = new TypeQualifier(Reflection.getOrCreateKotlinClass(PaymentObserver.class));

    /**
     * Must stay below the two qualifier fields. Koin's module runs CoreModuleDefinition at once,
     * and its configure reads both qualifiers, which would still be null if they were declared
     * after this line.
     */
    private static final Module coreModule = ModuleKt.module$default(false, false, CoreModuleDefinition.INSTANCE, 3, null);

    private static final Module billingModule = ModuleKt.module$default(false, false, BillingModuleDefinition.INSTANCE, 3, null);

    private static final Module emptyModule = ModuleKt.module$default(false, false, EmptyModuleDefinition.INSTANCE, 3, null);

    public static final p_2 createPaymentService() {
        return new p_2
                .a_2()
                .a(new ja.b_2())
                .b();
    }

    public static final Module getCoreModule() {
        return coreModule;
    }

    public static final TypeQualifier getPaymentServiceClass() {
        return paymentServiceClass;
    }

    public static final TypeQualifier getPaymentObserverClass() {
        return paymentObserverClass;
    }
}
