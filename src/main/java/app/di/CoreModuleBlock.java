package app.di;

import app.detail.DetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ContextMenuViewModel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import branoro.de.corelibrary.home.observer.ContentObserver;
import branoro.de.corelibrary.home.service.MediaCopyManager;

import state.FlagState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

/**
 * Registers the core bindings: four singletons plus a DetailViewModel created fresh on every
 * request.
 */
final class CoreModuleBlock extends Lambda implements Function1 {
    public static final CoreModuleBlock instance = new CoreModuleBlock();

    CoreModuleBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    /**
     * Each binding is built against the module's root scope and added to it in order.
     */
    public final void configure(Module $this$module) {

        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        ContextBoundFactory definition = ContextBoundFactory.instance;
        Definitions definitions = Definitions.INSTANCE;
        Qualifier rootScope = $this$module.getRootScope();
        BeanDefinition beanDefinition = new BeanDefinition<ContextMenuViewModel>(rootScope, Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), null, definition, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition);
        FlagStateFactory definition2 = FlagStateFactory.instance;
        Qualifier rootScope2 = $this$module.getRootScope();
        // Unlike the other singletons, FlagState is defined with the second flag true, so its
        // options differ from the rest.
        BeanDefinition beanDefinition2 = new BeanDefinition<FlagState>(rootScope2, Reflection.getOrCreateKotlinClass(FlagState.class), null, definition2, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, true), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition2);
        // Only the ContentObserver binding carries a qualifier; a lookup without it will not find
        // this instance.
        TypeQualifier qualifier = AppModules.getContentObserverQualifier();
        ContentObserverFactory definition3 = ContentObserverFactory.instance;
        Qualifier rootScope3 = $this$module.getRootScope();
        BeanDefinition beanDefinition3 = new BeanDefinition<ContentObserver>(rootScope3, Reflection.getOrCreateKotlinClass(ContentObserver.class), qualifier, definition3, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition3);
        ServiceFactory definition4 = ServiceFactory.instance;
        Qualifier rootScope4 = $this$module.getRootScope();
        BeanDefinition beanDefinition4 = new BeanDefinition<MediaCopyManager>(rootScope4, Reflection.getOrCreateKotlinClass(MediaCopyManager.class), null, definition4, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition4);
        ViewModelFactory definition5 = ViewModelFactory.instance;
        Qualifier rootScope5 = $this$module.getRootScope();
        // DetailViewModel uses Factory, so every lookup builds a new instance, unlike the Single
        // bindings above.
        BeanDefinition beanDefinition5 = new BeanDefinition<DetailViewModel>(rootScope5, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, definition5, Kind.Factory, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition5);
        // This extra call is applied only to the DetailViewModel definition, the one created
        // through the view model factory.
        ModuleExtKt.setIsViewModel(beanDefinition5);
    }
}
