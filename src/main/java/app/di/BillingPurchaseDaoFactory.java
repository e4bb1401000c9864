/*
 * The class name speaks of purchases, but this function serves the EntitlementDao binding in
 * DatabaseModuleBlock. The PurchaseDao binding is served by SubscriptionDaoFactory instead.
 */
package app.di;

import data.EntitlementDao;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Resolves EntitlementDao from the LocalBillingDb singleton, which must be bound in the same
 * container.
 */
final class BillingPurchaseDaoFactory extends Lambda<EntitlementDao> implements Function2<Scope, DefinitionParameters, EntitlementDao> {

    public static final BillingPurchaseDaoFactory instance = new BillingPurchaseDaoFactory();

    BillingPurchaseDaoFactory() {
        super(2);
    }

    @Override
    public final EntitlementDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The by-type lookup fails if no LocalBillingDb is bound. Because this definition is a
        // single, this runs at most once per container and the DAO it returns is cached.
        EntitlementDao purchaseDao = ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null)).getPurchaseDao();

        return purchaseDao;
    }
}
