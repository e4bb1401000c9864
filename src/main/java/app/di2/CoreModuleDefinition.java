/*
 * Fills a Koin module's root scope with five single-instance definitions: SettingsStore,
 * PurchaseManager, AnalyticsTracker, and the qualified PaymentObserver and p_2. Each block pairs a
 * KClass with a factory lambda from this package and saves a BeanDefinition with no secondary
 * types. AppModules runs this while building its core module, so the two qualifier getters called
 * here must already be initialized by then.
 */
package app.di2;

import analytics.AnalyticsTracker;

import fds.com.app_fds_core.observer.PaymentObserver;

import ha.p_2;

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
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.ScopeDefinition;

import purchase.PurchaseManager;

import settings.SettingsStore;

final class CoreModuleDefinition extends Lambda implements Function1 {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    // Koin DSL
    public final void configure(Module $this$module) {
        SettingsStoreFactory settingsStoreFactory = SettingsStoreFactory.INSTANCE;
        Definitions helper_ = Definitions.INSTANCE;
        ScopeDefinition $this$single$iv = $this$module.getRootScope();
        // The second makeOptions flag is createdAtStart. It is true here and nowhere else in this
        // module, so Koin builds SettingsStore eagerly when it starts instead of on first lookup.
        Options options$iv = $this$module.makeOptions(false, true);
        List secondaryTypes$iv = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$iv,
                new BeanDefinition($this$single$iv, Reflection.getOrCreateKotlinClass(SettingsStore.class), null, settingsStoreFactory, Kind.Single, secondaryTypes$iv, options$iv, null, null, 384, null),
                false, 2, null
        );

        // PaymentFactory produces a PurchaseManager, so this definition is keyed by the
        // PurchaseManager class.
        PaymentFactory paymentFactory = PaymentFactory.INSTANCE;
        ScopeDefinition $this$single$ivxx = $this$module.getRootScope();
        Options options$ivxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxx = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$ivxx,
                new BeanDefinition($this$single$ivxx, Reflection.getOrCreateKotlinClass(PurchaseManager.class), null, paymentFactory, Kind.Single, secondaryTypes$ivxx, options$ivxx, null, null, 384, null),
                false, 2, null
        );

        // AnalyticsFactory builds a fresh tracker each time it runs, but Kind.Single means it runs
        // once and every lookup shares the result.
        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        ScopeDefinition $this$single$ivxxx = $this$module.getRootScope();
        Options options$ivxxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxxx = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$ivxxx,
                new BeanDefinition($this$single$ivxxx, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, analyticsFactory, Kind.Single, secondaryTypes$ivxxx, options$ivxxx, null, null, 384, null),
                false, 2, null
        );

        // PaymentObserver is saved with the TypeQualifier from AppModules, so lookups must pass
        // that same qualifier; an unqualified get of PaymentObserver does not match this
        // definition.
        Qualifier qualifier$iv = AppModules.getPaymentObserverClass();
        PaymentObserverFactory paymentObserverFactory = PaymentObserverFactory.INSTANCE;
        ScopeDefinition $this$single$iv0 = $this$module.getRootScope();
        Options options$iv0 = $this$module.makeOptions(false, false);
        List secondaryTypes$iv0 = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$iv0,
                new BeanDefinition($this$single$iv0, Reflection.getOrCreateKotlinClass(PaymentObserver.class), qualifier$iv, paymentObserverFactory, Kind.Single, secondaryTypes$iv0, options$iv0, null, null, 384, null),
                false, 2, null
        );

        // p_2 is qualified the same way, with a TypeQualifier that wraps its own class, and its
        // factory delegates to AppModules.createPaymentService.
        Qualifier qualifier$iv0 = AppModules.getPaymentServiceClass();
        PaymentServiceFactory paymentServiceFactory = PaymentServiceFactory.INSTANCE;
        ScopeDefinition $this$single$iv1 = $this$module.getRootScope();
        Options options$iv1 = $this$module.makeOptions(false, false);
        List secondaryTypes$iv1 = CollectionsKt.emptyList();
        ScopeDefinition.save$default(
                $this$single$iv1,
                new BeanDefinition($this$single$iv1, Reflection.getOrCreateKotlinClass(p_2.class), qualifier$iv0, paymentServiceFactory, Kind.Single, secondaryTypes$iv1, options$iv1, null, null, 384, null),
                false, 2, null
        );
    }

    /**
     * Arity 1 matches invoke's single Module argument.
     */
    CoreModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        // Casts the raw argument to Module and returns Unit.INSTANCE, because Function1 has to
        // return an object.
        this.configure((Module) module);
        return Unit.INSTANCE;
    }
}
