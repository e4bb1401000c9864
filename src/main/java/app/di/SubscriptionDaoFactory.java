/*
 * Definition function behind the PurchaseDao single in DatabaseModuleBlock; BillingRepository
 * receives its result as its fourth constructor argument.
 */
package app.di;

import data.PurchaseDao;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Takes the PurchaseDao from the LocalBillingDb singleton, so it needs the billing database
 * bound first.
 */
final class SubscriptionDaoFactory extends Lambda<PurchaseDao> implements Function2<Scope, DefinitionParameters, PurchaseDao> {

    public static final SubscriptionDaoFactory instance = new SubscriptionDaoFactory();

    SubscriptionDaoFactory() {
        super(2);
    }

    @Override
    public final PurchaseDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The getter is getSubscriptionDao while the bound type is PurchaseDao. getPurchaseDao on
        // the same database feeds EntitlementDao instead, through BillingPurchaseDaoFactory.
        PurchaseDao subscriptionDao = ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null)).getSubscriptionDao();

        return subscriptionDao;
    }
}
