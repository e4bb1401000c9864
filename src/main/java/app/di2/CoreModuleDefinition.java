package app.di2;

import analytics.AnalyticsTracker;

import fds.com.app_fds_core.observer.PaymentObserver;

import com.squareup.moshi.Moshi;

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
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import purchase.PurchaseManager;

import settings.SettingsStore;

/**
 * Koin module body: saves five singleton definitions on the root scope. Factories run only when a
 * type is first resolved, so definition order does not matter.
 */
final class CoreModuleDefinition extends Lambda implements Function1 {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    // Koin DSL
    public final void configure(Module $this$module) {
        CoreFactory coreFactory = CoreFactory.INSTANCE;
        Definitions helper_ = Definitions.INSTANCE;
        Qualifier $this$single$iv = $this$module.getRootScope();
        // SettingsStore is the only definition here with the second makeOptions flag
        // (createdAtStart) set, so it is built eagerly.
        Options options$iv = $this$module.makeOptions(false, true);
        List secondaryTypes$iv = CollectionsKt.emptyList();
        // Registered without a qualifier; the properties are left at their defaults.
        ModuleKt.addDefinition(
                $this$module.getDefinitions(),
                new BeanDefinition($this$single$iv, Reflection.getOrCreateKotlinClass(SettingsStore.class), null, coreFactory, Kind.Single, secondaryTypes$iv, options$iv, new Properties())
        );

        PaymentFactory paymentFactory = PaymentFactory.INSTANCE;
        Qualifier $this$single$ivxx = $this$module.getRootScope();
        Options options$ivxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxx = CollectionsKt.emptyList();
        ModuleKt.addDefinition(
                $this$module.getDefinitions(),
                new BeanDefinition($this$single$ivxx, Reflection.getOrCreateKotlinClass(PurchaseManager.class), null, paymentFactory, Kind.Single, secondaryTypes$ivxx, options$ivxx, new Properties())
        );

        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        Qualifier $this$single$ivxxx = $this$module.getRootScope();
        Options options$ivxxx = $this$module.makeOptions(false, false);
        List secondaryTypes$ivxxx = CollectionsKt.emptyList();
        ModuleKt.addDefinition(
                $this$module.getDefinitions(),
                new BeanDefinition($this$single$ivxxx, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, analyticsFactory, Kind.Single, secondaryTypes$ivxxx, options$ivxxx, new Properties())
        );

        // Qualified with AppModules.getPaymentObserverClass(); resolving PaymentObserver needs
        // that same qualifier.
        Qualifier qualifier$iv = AppModules.getPaymentObserverClass();
        PaymentObserverFactory paymentObserverFactory = PaymentObserverFactory.INSTANCE;
        Qualifier $this$single$iv0 = $this$module.getRootScope();
        Options options$iv0 = $this$module.makeOptions(false, false);
        List secondaryTypes$iv0 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(
                $this$module.getDefinitions(),
                new BeanDefinition($this$single$iv0, Reflection.getOrCreateKotlinClass(PaymentObserver.class), qualifier$iv, paymentObserverFactory, Kind.Single, secondaryTypes$iv0, options$iv0, new Properties())
        );

        // Qualified with AppModules.getPaymentServiceClass(); Moshi resolves only with that
        // qualifier.
        Qualifier qualifier$iv0 = AppModules.getPaymentServiceClass();
        PaymentServiceFactory paymentServiceFactory = PaymentServiceFactory.INSTANCE;
        Qualifier $this$single$iv1 = $this$module.getRootScope();
        Options options$iv1 = $this$module.makeOptions(false, false);
        List secondaryTypes$iv1 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(
                $this$module.getDefinitions(),
                new BeanDefinition($this$single$iv1, Reflection.getOrCreateKotlinClass(Moshi.class), qualifier$iv0, paymentServiceFactory, Kind.Single, secondaryTypes$iv1, options$iv1, new Properties())
        );
    }

    CoreModuleDefinition() {
        super(1);
    }

    /**
     * Casts the argument to Module, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }
}
