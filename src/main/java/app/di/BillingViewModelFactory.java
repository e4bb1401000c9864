/*
 * Each call builds a fresh BillingViewModel around the container's single BillingRepository; the
 * definition is Kind.Factory and flagged as a view model.
 */
package app.di;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class BillingViewModelFactory extends Lambda<BillingViewModel> implements Function2<Scope, DefinitionParameters, BillingViewModel> {

    public static final BillingViewModelFactory instance = new BillingViewModelFactory();

    BillingViewModelFactory() {
        super(2);
    }

    /**
     * Runs on every request. The repository lookup returns the same instance each time and creates
     * it, together with its DAOs and database, only on the first call.
     */
    @Override
    public final BillingViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {

        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The context comes from androidApplication here, while most factories in this package use
        // androidContext.
        BillingViewModel billingViewModel = new BillingViewModel(ModuleExtKt.androidApplication($this$viewModel), (BillingRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));

        return billingViewModel;
    }
}
