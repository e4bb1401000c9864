package app.di;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Wraps LocalBillingDb.getInstance with the container's context as a single binding used by the
 * billing DAOs.
 */
final class LocalBillingDbFactory extends l_2<LocalBillingDb> implements p_2<wg.a_2, tg.a_2, LocalBillingDb> {

    public static final LocalBillingDbFactory instance = new LocalBillingDbFactory();

    LocalBillingDbFactory() {
        super(2);
    }

    @Override
    public final LocalBillingDb D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        LocalBillingDb localBillingDb = LocalBillingDb.Companion.getInstance(b_2.a($this$single));

        return localBillingDb;
    }
}
