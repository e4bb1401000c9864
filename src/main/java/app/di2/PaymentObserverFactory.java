package app.di2;

import fds.com.app_fds_core.observer.PaymentObserver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates the qualified PaymentObserver single from androidContext of the resolving scope.
 */
final class PaymentObserverFactory extends Lambda<PaymentObserver> implements Function2<Scope, DefinitionParameters, PaymentObserver> {
    public static final PaymentObserverFactory INSTANCE = new PaymentObserverFactory();

    @Override
    public final PaymentObserver invoke(Scope $this$single, DefinitionParameters it) {
        return new PaymentObserver(org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single));
    }

    PaymentObserverFactory() {
        super(2);
    }

}
