package app.di;

import billingdb.PurchaseDao;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Resolves PurchaseDao from the LocalBillingDb singleton, which must be bound in the same
 * container.
 */
final class BillingPurchaseDaoFactory extends l_2<PurchaseDao> implements p_2<wg.a_2, tg.a_2, PurchaseDao> {

    public static final BillingPurchaseDaoFactory instance = new BillingPurchaseDaoFactory();

    BillingPurchaseDaoFactory() {
        super(2);
    }

    @Override
    public final PurchaseDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        PurchaseDao purchaseDao = ((LocalBillingDb) $this$single.g(z_2.b(LocalBillingDb.class), null, null)).getPurchaseDao();

        return purchaseDao;
    }
}
