/*
 * Builds the single BillingRepository for the billing module from the Android context and three
 * DAOs resolved by type from the container.
 */
package app.di;

import app.billing.BillingRepository;

import data.EntitlementDao;
import data.SkuDetailsDao;
import data.PurchaseDao;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class BillingRepositoryFactory extends Lambda<BillingRepository> implements Function2<Scope, DefinitionParameters, BillingRepository> {

    public static final BillingRepositoryFactory instance = new BillingRepositoryFactory();

    BillingRepositoryFactory() {
        super(2);
    }

    @Override
    public final BillingRepository invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments go in the order context, EntitlementDao, SkuDetailsDao, PurchaseDao. All three
        // DAOs are singles from DatabaseModuleBlock, so resolving the repository without that
        // module loaded fails. The definition parameters play no part in building it.
        BillingRepository billingRepository = new BillingRepository(ModuleExtKt.androidContext($this$single), (EntitlementDao) $this$single.get(Reflection.getOrCreateKotlinClass(EntitlementDao.class), null, null), (SkuDetailsDao) $this$single.get(Reflection.getOrCreateKotlinClass(SkuDetailsDao.class), null, null), (PurchaseDao) $this$single.get(Reflection.getOrCreateKotlinClass(PurchaseDao.class), null, null));

        return billingRepository;
    }
}
