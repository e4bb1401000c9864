package app.di;

import app.detail.DetailViewModel;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import menu.ContextMenuViewModel;

import pg.d_2;
import pg.e_2;

import branoro.de.corelibrary.home.observer.ContentObserver;
import branoro.de.corelibrary.home.service.MediaCopyManager;

import state.FlagState;

import wg.c_2;

import xb.u_2;

import yb.p_2;

/**
 * Registers the core bindings: four singletons plus a DetailViewModel created fresh on every
 * request.
 */
final class CoreModuleBlock extends l_2 implements jc.l_2 {
    public static final CoreModuleBlock instance = new CoreModuleBlock();

    CoreModuleBlock() {
        super(1);
    }

    @Override
    public Object v(Object p1) {
        configure((sg.a_2) p1);
        return u_2.a;
    }

    /**
     * Each binding is built against the module's root scope and added to it in order.
     */
    public final void configure(sg.a_2 $this$module) {

        j_2.g($this$module, "$this$module");
        ContextBoundFactory definition = ContextBoundFactory.instance;
        d_2 definitions = d_2.a;
        c_2 rootScope = $this$module.b();
        pg.a_2 beanDefinition = new pg.a_2<ContextMenuViewModel>(rootScope, z_2.b(ContextMenuViewModel.class), null, definition, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope, beanDefinition, false, 2, null);
        FlagStateFactory definition2 = FlagStateFactory.instance;
        c_2 rootScope2 = $this$module.b();
        // Unlike the other singletons, FlagState is defined with the second flag true, so its
        // options differ from the rest.
        pg.a_2 beanDefinition2 = new pg.a_2<FlagState>(rootScope2, z_2.b(FlagState.class), null, definition2, e_2.Single, p_2.i(), $this$module.d(false, true), null, null, 384, null);
        c_2.g(rootScope2, beanDefinition2, false, 2, null);
        // Only the ContentObserver binding carries a qualifier; a lookup without it will not find
        // this instance.
        ug.d_2 qualifier = AppModules.getContentObserverQualifier();
        ContentObserverFactory definition3 = ContentObserverFactory.instance;
        c_2 rootScope3 = $this$module.b();
        pg.a_2 beanDefinition3 = new pg.a_2<ContentObserver>(rootScope3, z_2.b(ContentObserver.class), qualifier, definition3, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope3, beanDefinition3, false, 2, null);
        ServiceFactory definition4 = ServiceFactory.instance;
        c_2 rootScope4 = $this$module.b();
        pg.a_2 beanDefinition4 = new pg.a_2<MediaCopyManager>(rootScope4, z_2.b(MediaCopyManager.class), null, definition4, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope4, beanDefinition4, false, 2, null);
        ViewModelFactory definition5 = ViewModelFactory.instance;
        c_2 rootScope5 = $this$module.b();
        // DetailViewModel uses Factory, so every lookup builds a new instance, unlike the Single
        // bindings above.
        pg.a_2 beanDefinition5 = new pg.a_2<DetailViewModel>(rootScope5, z_2.b(DetailViewModel.class), null, definition5, e_2.Factory, p_2.i(), sg.a_2.e($this$module, false, false, 2, null), null, null, 384, null);
        c_2.g(rootScope5, beanDefinition5, false, 2, null);
        // This extra call is applied only to the DetailViewModel definition, the one created
        // through the view model factory.
        jg.a_2.a(beanDefinition5);
    }
}
