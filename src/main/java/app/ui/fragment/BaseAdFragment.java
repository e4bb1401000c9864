/*
 * Base fragment that adds, pauses, resumes, destroys and removes a banner AdView inside a
 * CoordinatorLayout, and wires a pull-to-refresh gesture. The ad-free flag and refresh settings
 * come from Koin through two lazy providers, each resolved on first read. onAttach stores the host
 * activity, which later creates the AdView and sends the refresh action, so both need the fragment
 * to be attached first. The other banner methods find the view by the AdBanner tag that
 * handleAdBanner sets.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.permission.DensityUtils;
import config.AppConfig;
import database.Database;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import org.koin.core.component.KoinComponent;
import settings.RefreshSettings;
import viewmodel.ContextMenuViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public abstract class BaseAdFragment extends Fragment implements KoinComponent {

    /**
     * Resolved on the first getAdBannerConfig call; the NONE mode adds no synchronization to that
     * first lookup.
     */
    private final Lazy adBannerConfig;
    private final Lazy refreshSettings;
    /**
     * Set in onAttach; reading it through getCurrentActivity before then throws.
     */
    public AppCompatActivity currentActivity;


    public BaseAdFragment(int layoutRes) {
        super(layoutRes);

        // Null qualifier and parameters make Koin return the default definition of each type.
        adBannerConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new AdConfigProvider(this, null, null));
        refreshSettings = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new RefreshSettingsProvider(this, null, null));
    }


    @Override
    public org.koin.core.Koin getKoin() {
        // Delegates to KoinComponent's default implementation to pick the Koin container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    private final ContextMenuViewModel getAdBannerConfig() {
        return (ContextMenuViewModel) adBannerConfig.getValue();
    }

    protected final RefreshSettings getRefreshSettings() {
        return (RefreshSettings) refreshSettings.getValue();
    }

    // Bit 4 of the mask defaults the container to null, bit 16 defaults the gravity to Gravity.TOP.
    public static void handleAdBanner$default(BaseAdFragment baseAdFragment, boolean previouslyHidden, CoordinatorLayout coordinatorLayout, ViewGroup viewGroup, String adUnitId, int position, int mask, Object obj) {
        // For example, mask 20 (4 + 16) passes null as the container and Gravity.TOP as the
        // position, while mask 0 keeps both given values; a non-null last argument is rejected.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleAdBanner");
        } else if ((mask & 4) != 0) {
            viewGroup = null;
        }
        if ((mask & 16) != 0) {
            position = Gravity.TOP;
        }
        baseAdFragment.handleAdBanner(previouslyHidden, coordinatorLayout, viewGroup, adUnitId, position);
    }

    /**
     * The container gets 50dp padding on the side the banner occupies, so content is not hidden
     * under it. Gravity.TOP pads the top; any other value pads the bottom.
     */
    protected final void handleAdBanner(boolean previouslyHidden, CoordinatorLayout rootView, ViewGroup gridLayoutContainer, String adUnitId, int position) {
        Intrinsics.checkNotNullParameter(rootView, "rootLayout");
        Intrinsics.checkNotNullParameter(adUnitId, "id");
        // For ad-free users any existing banner is removed and no new one is added.
        if (getAdBannerConfig().isAdFree()) {
            Logger.log("handleAdBanner: remove adView");
            removeAdBanner(rootView);
            return;
        }
        Logger.log("handleAdBanner: add adView");
        // In debug builds the supplied unit id is replaced by a fixed one.
        if (AppConfig.isDebug()) {
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
        }
        if (position == Gravity.TOP) {
            if (gridLayoutContainer != null) {
                gridLayoutContainer.setPadding(0, DensityUtils.instance.dpToPx(50), 0, 0);
            }
        } else if (gridLayoutContainer != null) {
            gridLayoutContainer.setPadding(0, 0, 0, DensityUtils.instance.dpToPx(50));
        }
        // Wrap-content size lets the banner keep its own measured size.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // OR-ing in CENTER_HORIZONTAL adds horizontal centering to the vertical gravity, e.g. TOP
        // becomes top and centered.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | position;
        // Needs onAttach to have run, because getCurrentActivity throws before then.
        AdView adView = new AdView(getCurrentActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setLayoutParams(layoutParams);
        // This tag is how the pause, resume, destroy and remove methods find the view later.
        adView.setTag("AdBanner");
        rootView.addView(adView);
        // The ad request is issued only after the view has been added to the root layout.
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected final void pauseAdBanner(CoordinatorLayout rootView) {
        // When the user has become ad-free the banner is removed first, so the lookup below finds
        // nothing to pause.
        if (getAdBannerConfig().isAdFree()) {
            removeAdBanner(rootView);
        }
        if (rootView != null) {
            // A null root or a missing banner makes this a no-op; resume and destroy follow the
            // same rule.
            BaseAdView adView = (AdView) rootView.findViewWithTag("AdBanner");
            if (adView != null) {
                adView.pause();
            }
        }
    }

    protected final void destroyAdBanner(CoordinatorLayout rootView) {
        if (rootView != null) {
            BaseAdView adView = (AdView) rootView.findViewWithTag("AdBanner");
            if (adView != null) {
                adView.destroy();
            }
        }
    }

    protected final void resumeAdBanner(CoordinatorLayout rootView) {
        if (rootView != null) {
            BaseAdView adView = (AdView) rootView.findViewWithTag("AdBanner");
            if (adView != null) {
                adView.resume();
            }
        }
    }

    private void removeAdBanner(CoordinatorLayout rootView) {
        if (rootView != null) {
            AdView adView = (AdView) rootView.findViewWithTag("AdBanner");
            if (adView != null) {
                Logger.log("removeAdBanner: adbanner found -> remove");
                rootView.removeView(adView);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The cast requires the host to be an AppCompatActivity; any other context type throws
        // ClassCastException here.
        setCurrentActivity((AppCompatActivity) context);
    }

    public AppCompatActivity getCurrentActivity() {
        AppCompatActivity activity = this.currentActivity;
        if (activity != null) {
            return activity;
        }
        // Throws UninitializedPropertyAccessException before onAttach, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
        return null;
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.currentActivity = activity;
    }

    public final void setRefreshListener(SwipeRefreshLayout refreshLayout, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null layout is ignored, and no listener is set.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> onRefreshPulled(refreshLayout, this, callback));
        }
    }

    private static final void onRefreshPulled(SwipeRefreshLayout refreshLayout, BaseAdFragment baseAdFragment, Function0 callback) {
        Intrinsics.checkNotNullParameter(baseAdFragment, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Disabled so the gesture cannot start again during the 3-second wait.
        refreshLayout.setEnabled(false);
        // Sends the list refresh action through Database.sendAction, using the attached activity
        // as context.
        Database.sendAction(baseAdFragment.getCurrentActivity(), "branoro.de.corelibrary.musicplayer.action.REFRESH_LIST");
        // The timer waits on an io thread and delivers on the main thread, where the layout may be
        // touched; after 3 seconds the spinner stops and the gesture is enabled again.
        io.reactivex.Observable.timer(3L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(java.lang.Object obj) {
                onDelayElapsed(((Number) obj).longValue());
            }

            public final void onDelayElapsed(long l) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }
        });
        // The callback runs at once, before the delay ends, because subscribe returns without
        // waiting.
        callback.invoke();
    }
}
