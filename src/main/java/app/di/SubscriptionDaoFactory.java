package app.di;

import billingdb.SubscriptionDao;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Takes the SubscriptionDao from the LocalBillingDb singleton, so it needs the billing database
 * bound first.
 */
final class SubscriptionDaoFactory extends l_2<SubscriptionDao> implements p_2<wg.a_2, tg.a_2, SubscriptionDao> {

    public static final SubscriptionDaoFactory instance = new SubscriptionDaoFactory();

    SubscriptionDaoFactory() {
        super(2);
    }

    @Override
    public final SubscriptionDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        SubscriptionDao subscriptionDao = ((LocalBillingDb) $this$single.g(z_2.b(LocalBillingDb.class), null, null)).getSubscriptionDao();

        return subscriptionDao;
    }
}
