/*
 * Supplies a PaymentDao by resolving LocalBillingDb from the same scope and calling paymentDao on
 * it. The lookup passes no qualifier and no parameters, so it matches only the unqualified
 * LocalBillingDb definition; if that definition is not loaded, Koin throws instead.
 */
package app.di2;

import dao.PaymentDao;

import fds.com.app_fds_core.iap.localdb.LocalBillingDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PaymentDaoFactory extends Lambda<PaymentDao> implements Function2<Scope, DefinitionParameters, PaymentDao> {
    public static final PaymentDaoFactory INSTANCE = new PaymentDaoFactory();

    @Override
    public final PaymentDao invoke(Scope $this$single, DefinitionParameters it) {
        return ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null))
                .paymentDao();
    }

    PaymentDaoFactory() {
        super(2);
    }

}
