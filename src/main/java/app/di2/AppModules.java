package app.di2;

import fds.com.app_fds_core.observer.PaymentObserver;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    /**
     * Qualifier for the Moshi definition; lookups must pass this same qualifier.
     */
    private static final TypeQualifier paymentServiceClass = new TypeQualifier(Reflection.getOrCreateKotlinClass(Moshi.class));

    /**
     * Qualifier for the PaymentObserver definition; unqualified lookups will not match it.
     */
    private static final TypeQualifier paymentObserverClass = new TypeQualifier(Reflection.getOrCreateKotlinClass(PaymentObserver.class));

    /**
     * The two false flags are the declared defaults of module().
     */
    private static final Module coreModule = ModuleKt.module(false, false, CoreModuleDefinition.INSTANCE);

    private static final Module billingModule = ModuleKt.module(false, false, BillingModuleDefinition.INSTANCE);

    private static final Module emptyModule = ModuleKt.module(false, false, EmptyModuleDefinition.INSTANCE);

    /**
     * Builds a new instance on every call; the Koin single definition limits this to one per
     * scope.
     */
    public static final Moshi createPaymentService() {
        return new Moshi
                .Builder()
                .add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                .build();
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
