/*
 * Configuration block for the core Koin module, invoked with the Module when AppModules builds
 * coreModule. configure adds five root-scope definitions in turn. ContextMenuViewModel, FlagState,
 * a qualified ContentObserver and MediaCopyManager are singles. DetailViewModel is a per-request
 * view-model factory. The ContentObserver qualifier is read from AppModules, whose static
 * initializer assigns it before building this module. DetailViewModel's factory resolves
 * PlaylistDao and SongDao, which only DatabaseModuleBlock binds, so requesting a DetailViewModel
 * needs that module loaded too.
 */
package app.di;

import app.detail.DetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ContextMenuViewModel;

import org.koin.core.definition.BeanDefinition;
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

final class CoreModuleBlock extends Lambda implements Function1 {
    public static final CoreModuleBlock instance = new CoreModuleBlock();

    CoreModuleBlock() {
        super(1);
    }

    /**
     * The Kotlin function-type entry point that the module builder calls; it casts the argument to
     * Module and returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    public final void configure(Module $this$module) {

        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        ContextMenuViewModelFactory contextMenuViewModelFactory = ContextMenuViewModelFactory.instance;
        Qualifier contextMenuViewModelScope = $this$module.getRootScope();
        // Kind.Single with both option flags false is created lazily on first request and then
        // reused. If a second definition with the same type and qualifier is added without the
        // override flag, addDefinition fails.
        BeanDefinition contextMenuViewModelDefinition = new BeanDefinition<ContextMenuViewModel>(contextMenuViewModelScope, Reflection.getOrCreateKotlinClass(ContextMenuViewModel.class), null, contextMenuViewModelFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), contextMenuViewModelDefinition);
        FlagStateFactory flagStateFactory = FlagStateFactory.instance;
        Qualifier flagStateScope = $this$module.getRootScope();
        // This is the only definition here whose second makeOptions flag is true. In
        // makeOptions(override, createdAtStart) that marks FlagState to be created when the
        // container starts rather than on first request.
        BeanDefinition flagStateDefinition = new BeanDefinition<FlagState>(flagStateScope, Reflection.getOrCreateKotlinClass(FlagState.class), null, flagStateFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, true), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), flagStateDefinition);
        TypeQualifier qualifier = AppModules.getContentObserverQualifier();
        ContentObserverFactory contentObserverFactory = ContentObserverFactory.instance;
        Qualifier contentObserverScope = $this$module.getRootScope();
        // The qualifier from AppModules is passed where the other definitions pass null. A lookup
        // must supply the same TypeQualifier to reach this ContentObserver.
        BeanDefinition contentObserverDefinition = new BeanDefinition<ContentObserver>(contentObserverScope, Reflection.getOrCreateKotlinClass(ContentObserver.class), qualifier, contentObserverFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), contentObserverDefinition);
        MediaCopyManagerFactory mediaCopyManagerFactory = MediaCopyManagerFactory.instance;
        Qualifier mediaCopyManagerScope = $this$module.getRootScope();
        // MediaCopyManager is a lazily created single; its factory needs only the Android context.
        BeanDefinition mediaCopyManagerDefinition = new BeanDefinition<MediaCopyManager>(mediaCopyManagerScope, Reflection.getOrCreateKotlinClass(MediaCopyManager.class), null, mediaCopyManagerFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), mediaCopyManagerDefinition);
        DetailViewModelFactory detailViewModelFactory = DetailViewModelFactory.instance;
        Qualifier detailViewModelScope = $this$module.getRootScope();
        // Kind.Factory builds a new DetailViewModel for each request. Each one carries the
        // PlayedMedia the caller passes as its first definition parameter.
        BeanDefinition detailViewModelDefinition = new BeanDefinition<DetailViewModel>(detailViewModelScope, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, detailViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), detailViewModelDefinition);
        // Flags the already-added definition so Koin's view-model lookup recognises
        // DetailViewModel; without it only plain lookups would match.
        ModuleExtKt.setIsViewModel(detailViewModelDefinition);
    }
}
