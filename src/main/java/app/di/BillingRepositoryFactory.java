package app.di;

import app.billing.BillingRepository;

import billingdb.PurchaseDao;
import billingdb.SkuDao;
import billingdb.SubscriptionDao;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

/**
 * Creates the BillingRepository from the context and the three billing DAOs, each resolved from
 * the container.
 */
final class BillingRepositoryFactory extends l_2<BillingRepository> implements p_2<wg.a_2, tg.a_2, BillingRepository> {

    public static final BillingRepositoryFactory instance = new BillingRepositoryFactory();

    BillingRepositoryFactory() {
        super(2);
    }

    @Override
    public final BillingRepository D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        // All three DAOs must already be bound, which the database module does; resolving this
        // before it is loaded fails.
        BillingRepository billingRepository = new BillingRepository(b_2.b($this$single), (PurchaseDao) $this$single.g(z_2.b(PurchaseDao.class), null, null), (SkuDao) $this$single.g(z_2.b(SkuDao.class), null, null), (SubscriptionDao) $this$single.g(z_2.b(SubscriptionDao.class), null, null));

        return billingRepository;
    }
}
