/*
 * Builds the PurchaseManager from what gg.b_2.b returns for the resolving scope and the value held
 * in AppContextHolder.instance. The holder is read when Koin first resolves PurchaseManager, not
 * when the module is declared.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import purchase.PurchaseManager;

final class PaymentFactory extends Lambda<PurchaseManager> implements Function2<Scope, DefinitionParameters, PurchaseManager> {
    public static final PaymentFactory INSTANCE = new PaymentFactory();

    @Override
    public final PurchaseManager invoke(Scope $this$single, DefinitionParameters it) {
        return new PurchaseManager(gg.b_2.b($this$single), AppContextHolder.instance.get());
    }

    PaymentFactory() {
        super(2);
    }

}
