package app.di2;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Delegates to AppModules.createPaymentService(); the single definition calls it once.
 */
final class PaymentServiceFactory extends Lambda<Moshi> implements Function2<Scope, DefinitionParameters, Moshi> {
    public static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

    @Override
    public final Moshi invoke(Scope $this$single, DefinitionParameters it) {
        return AppModules.createPaymentService();
    }

    PaymentServiceFactory() {
        super(2);
    }

}
