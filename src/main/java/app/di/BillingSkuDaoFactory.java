package app.di;

import billingdb.SkuDao;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Resolves SkuDao from the LocalBillingDb singleton through getHistoryDao; the type and getter
 * names differ.
 */
final class BillingSkuDaoFactory extends l_2<SkuDao> implements p_2<wg.a_2, tg.a_2, SkuDao> {

    public static final BillingSkuDaoFactory instance = new BillingSkuDaoFactory();

    BillingSkuDaoFactory() {
        super(2);
    }

    @Override
    public final SkuDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        SkuDao historyDao = ((LocalBillingDb) $this$single.g(z_2.b(LocalBillingDb.class), null, null)).getHistoryDao();

        return historyDao;
    }
}
