/*
 * Exposes billing state to the UI and forwards purchase requests to BillingRepository. The
 * constructor opens the repository's data source connections, then adopts the repository's own
 * LiveData objects for premium, ad-free, monthly and yearly state, so observers see whatever the
 * repository posts to them. onCleared closes those connections and cancels the coroutine scope.
 * Both buy and subscribe start the same billing flow for the given SKU.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import logging.Logger;

public final class BillingViewModel extends AndroidViewModel implements KoinComponent {

    private final BillingRepository billingRepository;
    private MutableLiveData<Boolean> premiumState;
    private MutableLiveData<Boolean> adFreeState;
    private MutableLiveData<Boolean> monthlyState;
    private MutableLiveData<Boolean> yearlyState;
    private final CoroutineScope scope;

    public BillingViewModel(Application application, BillingRepository billingRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.billingRepository = billingRepository;
        // Each state first gets its own LiveData holding false; these are replaced a few lines
        // below, after startDataSourceConnections has been called.
        Boolean defaultValue = Boolean.FALSE;
        this.premiumState = new MutableLiveData<>(defaultValue);
        this.adFreeState = new MutableLiveData<>(defaultValue);
        this.monthlyState = new MutableLiveData<>(defaultValue);
        this.yearlyState = new MutableLiveData<>(defaultValue);
        // The scope runs on the main dispatcher with its own Job, so cancelling that Job in
        // onCleared stops any coroutine launched in it.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        Logger.log("init: ");
        billingRepository.startDataSourceConnections();
        // From here the fields hold the repository's LiveData instances, so the getters hand out
        // objects shared with the repository, and a value set through one reaches the repository's
        // copy too.
        this.premiumState = billingRepository.getPremium();
        this.adFreeState = billingRepository.getPremiumV1Available();
        this.monthlyState = billingRepository.getMonthlyAvailable();
        this.yearlyState = billingRepository.getYearlyAvailable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.log("onCleared: ");
        // Connections are ended before the scope is cancelled, matching the start call made in the
        // constructor.
        billingRepository.endDataSourceConnections();
        JobKt.cancel(scope.getCoroutineContext(), null);
    }

    public final LiveData<Boolean> connectionState() {
        return billingRepository.getConnected();
    }

    public final MutableLiveData<Boolean> getAdFreeState() {
        return this.adFreeState;
    }

    public final MutableLiveData<Boolean> getMonthlyState() {
        return this.monthlyState;
    }

    public final MutableLiveData<Boolean> getYearlyState() {
        return this.yearlyState;
    }

    public final MutableLiveData<Boolean> getPremiumState() {
        return this.premiumState;
    }

    public final void buy(Activity activity, String sku) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sku, "sku");
        billingRepository.launchBillingFlow(activity, sku);
    }

    public final void subscribe(Activity activity, String sku) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sku, "sku");
        billingRepository.launchBillingFlow(activity, sku);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
