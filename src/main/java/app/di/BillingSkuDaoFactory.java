/*
 * Serves the SkuDetailsDao single registered in DatabaseModuleBlock, read from the billing
 * database that LocalBillingDbFactory provides.
 */
package app.di;

import data.SkuDetailsDao;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Resolves SkuDetailsDao from the LocalBillingDb singleton through getHistoryDao; the type and getter
 * names differ.
 */
final class BillingSkuDaoFactory extends Lambda<SkuDetailsDao> implements Function2<Scope, DefinitionParameters, SkuDetailsDao> {

    public static final BillingSkuDaoFactory instance = new BillingSkuDaoFactory();

    BillingSkuDaoFactory() {
        super(2);
    }

    @Override
    public final SkuDetailsDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup of LocalBillingDb by type returns the container's single database. This DAO,
        // EntitlementDao and PurchaseDao therefore all come from one database instance.
        SkuDetailsDao historyDao = ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null)).getHistoryDao();

        return historyDao;
    }
}
