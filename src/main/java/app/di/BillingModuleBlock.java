/*
 * Configuration block for the billing Koin module. AppModules invokes it with the Module it is
 * building, and configure then registers two root-scope definitions. BillingRepository is
 * registered as a single built by BillingRepositoryFactory. BillingViewModel is registered as a
 * per-request factory built by BillingViewModelFactory and flagged as a view model. The view
 * model's factory resolves the repository, and the repository's factory resolves the three billing
 * DAOs bound in DatabaseModuleBlock. Resolving either type therefore needs the database module
 * loaded in the same container.
 */
package app.di;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

final class BillingModuleBlock extends Lambda implements Function1 {
    public static final BillingModuleBlock instance = new BillingModuleBlock();

    BillingModuleBlock() {
        super(1);
    }

    /**
     * The Kotlin function-type entry point that the module builder calls; it casts the argument to
     * Module and returns Unit as Function1 requires.
     */
    @Override
    public Object invoke(Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    public final void configure(Module $this$module) {

        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        BillingRepositoryFactory billingRepositoryFactory = BillingRepositoryFactory.instance;
        Qualifier billingRepositoryScope = $this$module.getRootScope();
        // Kind.Single with a null qualifier gives one BillingRepository per container, matched by
        // type alone, created on first request and shared by every BillingViewModel.
        BeanDefinition billingRepositoryDefinition = new BeanDefinition<BillingRepository>(billingRepositoryScope, Reflection.getOrCreateKotlinClass(BillingRepository.class), null, billingRepositoryFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), billingRepositoryDefinition);
        BillingViewModelFactory billingViewModelFactory = BillingViewModelFactory.instance;
        Qualifier billingViewModelScope = $this$module.getRootScope();
        // Kind.Factory runs BillingViewModelFactory again for every request, so each caller gets
        // its own view model.
        BeanDefinition billingViewModelDefinition = new BeanDefinition<BillingViewModel>(billingViewModelScope, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), billingViewModelDefinition);
        // Flags the definition after it has been added; it is the same object held in the module's
        // definition set, so Koin's view-model lookup sees the flag.
        ModuleExtKt.setIsViewModel(billingViewModelDefinition);
    }
}
