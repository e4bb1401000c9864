/*
 * Registers the local billing database and three data-access objects in a Koin module's root
 * scope. Each of the four blocks builds a BeanDefinition for one type, with no qualifier, no
 * secondary types and Kind.Single, pairs it with a factory lambda from this package, and saves it.
 * The three DAO definitions depend on the LocalBillingDb one, because their factories fetch it
 * from the scope when they run.
 */
package app.di2;

import dao.PaymentDao;
import dao.ReceiptDao;
import dao.SubscriptionDao;

import fds.com.app_fds_core.iap.localdb.LocalBillingDb;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

final class BillingModuleDefinition extends Lambda implements Function1 {
    public static final BillingModuleDefinition INSTANCE = new BillingModuleDefinition();

    /**
     * The module's DSL declarations.
     */

    public final void configure(Module $this$module) {
        // Factory for the database itself. The DAO blocks below hold no reference to it and reach
        // the database only through a Koin lookup at resolution time, so the order of the blocks
        // does not affect resolution.
        LocalBillingDbFactory localBillingDbFactory = LocalBillingDbFactory.INSTANCE;
        Definitions helper_ = Definitions.INSTANCE;
        ScopeDefinition $this$single$iv = $this$module.getRootScope();
        // With both flags false this definition stays lazy and sets no override. Options from
        // makeOptions still take on the module's own createAtStart and override settings.
        Options options$iv = $this$module.makeOptions(false, false);
        // No secondary types, so this bean is found only as LocalBillingDb and not through any
        // supertype or interface.
        List secondaryTypes$iv = CollectionsKt.emptyList();
        // Kind.Single makes Koin create one LocalBillingDb for the root scope and return that same
        // object to every lookup, including the three DAO factories.
        ScopeDefinition.save$default(
                $this$single$iv,
                new BeanDefinition(
                        $this$single$iv,
                        Reflection.getOrCreateKotlinClass(LocalBillingDb.class),
                        null,
                        localBillingDbFactory,
                        Kind.Single,
                        secondaryTypes$iv,
                        options$iv, null, null, 384, null
                ),
                false, 2, null
        );

        // PaymentDaoFactory provides PaymentDao.
        PaymentDaoFactory paymentDaoFactory = PaymentDaoFactory.INSTANCE;
        // Same pattern as above; only the KClass and the factory change, and the resulting
        // PaymentDao is also one shared instance.
        ScopeDefinition $this$single$ivxxx = $this$module.getRootScope();
        Options options$ivxxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxxx = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$ivxxx,
                new BeanDefinition(
                        $this$single$ivxxx,
                        Reflection.getOrCreateKotlinClass(PaymentDao.class),
                        null,
                        paymentDaoFactory,
                        Kind.Single,
                        secondaryTypes$ivxxx,
                        options$ivxxx,
                        null,
                        null,
                        384,
                        null
                ),
                false,
                2,
                null
        );

        // ReceiptDaoFactory provides ReceiptDao.
        ReceiptDaoFactory receiptDaoFactory = ReceiptDaoFactory.INSTANCE;
        ScopeDefinition $this$single$ivxxxx = $this$module.getRootScope();
        Options options$ivxxxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxxxx = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$ivxxxx,
                new BeanDefinition(
                        $this$single$ivxxxx,
                        Reflection.getOrCreateKotlinClass(ReceiptDao.class),
                        null,
                        receiptDaoFactory,
                        Kind.Single,
                        secondaryTypes$ivxxxx,
                        options$ivxxxx,
                        null,
                        null,
                        384,
                        null
                ),
                false,
                2,
                null
        );

        // SubscriptionDaoFactory provides SubscriptionDao.
        SubscriptionDaoFactory subscriptionDaoFactory = SubscriptionDaoFactory.INSTANCE;
        ScopeDefinition $this$single$ivxxxxx = $this$module.getRootScope();
        Options options$ivxxxxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxxxxx = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$ivxxxxx,
                new BeanDefinition(
                        $this$single$ivxxxxx,
                        Reflection.getOrCreateKotlinClass(SubscriptionDao.class),
                        null,
                        subscriptionDaoFactory,
                        Kind.Single,
                        secondaryTypes$ivxxxxx,
                        options$ivxxxxx,
                        null,
                        null,
                        384,
                        null
                ),
                false, 2, null
        );
    }

    /**
     * The arity of 1 passed to Lambda matches the single Module argument that invoke accepts.
     */
    BillingModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        // invoke receives the Module as a plain Object through the raw Function1 interface and
        // casts it. It returns Unit.INSTANCE because a Kotlin unit function still has to return an
        // object.
        this.configure((Module) module);
        return Unit.INSTANCE;
    }

}
