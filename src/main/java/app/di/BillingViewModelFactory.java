package app.di;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

/**
 * Builds a BillingViewModel from the container's context and the shared BillingRepository
 * singleton.
 */
final class BillingViewModelFactory extends l_2<BillingViewModel> implements p_2<wg.a_2, tg.a_2, BillingViewModel> {

    public static final BillingViewModelFactory instance = new BillingViewModelFactory();

    BillingViewModelFactory() {
        super(2);
    }

    @Override
    public final BillingViewModel D(wg.a_2 $this$viewModel, tg.a_2 it) {

        j_2.g($this$viewModel, "$this$viewModel");
        j_2.g(it, "it");
        // The context comes from b_2.a here, while most factories in this package use b_2.b.
        BillingViewModel billingViewModel = new BillingViewModel(b_2.a($this$viewModel), (BillingRepository) $this$viewModel.g(z_2.b(BillingRepository.class), null, null));

        return billingViewModel;
    }
}
