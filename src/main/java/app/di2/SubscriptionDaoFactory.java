/*
 * Resolves LocalBillingDb from the calling scope by its class alone and returns its
 * subscriptionDao. The DAO itself is registered as a Single, so this runs once, and the result
 * shares the database with the payment and receipt DAOs.
 */
package app.di2;

import dao.SubscriptionDao;

import fds.com.app_fds_core.iap.localdb.LocalBillingDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SubscriptionDaoFactory extends Lambda<SubscriptionDao> implements Function2<Scope, DefinitionParameters, SubscriptionDao> {
    public static final SubscriptionDaoFactory INSTANCE = new SubscriptionDaoFactory();

    @Override
    public final SubscriptionDao invoke(Scope $this$single, DefinitionParameters it) {
        return ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null))
                .subscriptionDao();
    }

    SubscriptionDaoFactory() {
        super(2);
    }

}
