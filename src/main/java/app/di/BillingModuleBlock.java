package app.di;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import pg.d_2;
import pg.e_2;

import wg.c_2;

import xb.u_2;

import yb.p_2;

/**
 * Registers the billing bindings: the repository as a single instance and the view model as a
 * per-request factory.
 */
final class BillingModuleBlock extends l_2 implements jc.l_2 {
    public static final BillingModuleBlock instance = new BillingModuleBlock();

    BillingModuleBlock() {
        super(1);
    }

    @Override
    public Object v(Object p1) {
        configure((sg.a_2) p1);
        return u_2.a;
    }

    public final void configure(sg.a_2 $this$module) {

        j_2.g($this$module, "$this$module");
        BillingRepositoryFactory definition = BillingRepositoryFactory.instance;
        d_2 definitions = d_2.a;
        c_2 rootScope = $this$module.b();
        pg.a_2 beanDefinition = new pg.a_2<BillingRepository>(rootScope, z_2.b(BillingRepository.class), null, definition, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope, beanDefinition, false, 2, null);
        BillingViewModelFactory definition2 = BillingViewModelFactory.instance;
        c_2 rootScope2 = $this$module.b();
        // Factory scope means each lookup gets a new BillingViewModel, all sharing one repository.
        pg.a_2 beanDefinition2 = new pg.a_2<BillingViewModel>(rootScope2, z_2.b(BillingViewModel.class), null, definition2, e_2.Factory, p_2.i(), sg.a_2.e($this$module, false, false, 2, null), null, null, 384, null);
        c_2.g(rootScope2, beanDefinition2, false, 2, null);
        // Applied only to the view model definition, matching the core module's handling of
        // DetailViewModel.
        jg.a_2.a(beanDefinition2);
    }
}
