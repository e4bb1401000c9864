/*
 * Premium screen. It shows purchase and ownership state from a lazily created BillingViewModel and
 * starts in-app or subscription purchases. It also wires the rate, share, video link, contact and
 * more-apps buttons. onCreateView inflates the binding, and onViewCreated reads it once and
 * captures it for three LiveData observers and the click listeners. Each ownership change toggles
 * the matching views and, when the fragment has an activity, sends the ACTION_HAS_PREMIUM action
 * to IncomingPhoneService.
 */
package branoro.de.wearsync.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.ui.fragment.BaseAdFragment;
import app.billing.BillingViewModel;
import app.databinding.PremiumFragmentBinding;
import feedback.dialog.RatingDialogFragment;
import database.Database;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import branoro.de.corelibrary.home.service.IncomingPhoneService;
import branoro.de.wearmedia.R;

public final class PremiumFragment extends BaseAdFragment {

    /**
     * Assigned in onCreateView and read once in onViewCreated. The observers and click handlers
     * work on a captured copy, not on this field.
     */
    private PremiumFragmentBinding binding;

    /**
     * The first getBillingViewModel call creates the view model through BillingViewModelProvider
     * with no qualifier and no parameters. NONE mode takes no lock, so all access must stay on one
     * thread; here that is the main-thread lifecycle and click callbacks.
     */
    private final Lazy billingViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BillingViewModelProvider(this, null, null));

    public PremiumFragment() {
        super(R.layout.fragment_premium);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself. Attaching here would give the root a parent first, and the later add
        // would fail.
        PremiumFragmentBinding binding = PremiumFragmentBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume: ");
    }

    private final void onViewsReady() {
    }

    private final void prepareBilling() {
    }

    private final BillingViewModel getBillingViewModel() {
        return (BillingViewModel) billingViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen to Firebase Analytics under the class's simple name, with no screen
        // class override.
        FirebaseAnalytics eventLogger = getRefreshSettings().getFirebaseAnalytics();
        AppCompatActivity currentActivity = getCurrentActivity();
        String simpleName = PremiumFragment.class.getSimpleName();
        eventLogger.setCurrentScreen(currentActivity, simpleName, null);
        PremiumFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Lay the content out behind the system bars
        binding.premiumRootLayout.setSystemUiVisibility(1280);
        // Final locals that the observer and click lambdas capture, so they see this exact binding
        // and fragment.
        PremiumFragmentBinding capturedBinding = binding;
        PremiumFragment fragment = this;

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // these callbacks never touch the captured binding of an old view. LiveData also delivers
        // the latest value when the view starts, so the views match the current state at once.
        getBillingViewModel().getAdFreeState().observe(getViewLifecycleOwner(), b -> {
            onInAppPremiumChanged(capturedBinding, fragment, b);
        });

        getBillingViewModel().getMonthlyState().observe(getViewLifecycleOwner(), b -> {
            onSubMonthlyPremiumChanged(capturedBinding, fragment, b);
        });

        getBillingViewModel().getYearlyState().observe(getViewLifecycleOwner(), b -> {
            onSubYearlyPremiumChanged(capturedBinding, fragment, b);
        });

        // Only the one-time product goes through buy; both subscriptions go through subscribe.
        // Each handler passes its own product id string.
        binding.premiumInAppButton.setOnClickListener(v -> buyPremiumV1(fragment, v));
        binding.premiumSubMonthlyButton.setOnClickListener(v -> buyPremiumMonthly(fragment, v));
        binding.premiumSubYearlyButton.setOnClickListener(v -> buyPremiumYearly(fragment, v));
        binding.premiumRateButton.setOnClickListener(v -> showPremiumSheet(fragment, v));
        binding.premiumShareButton.setOnClickListener(v -> sharePremiumApp(fragment, v));
        binding.premiumYoutubeButton.setOnClickListener(v -> openPremiumUrl(fragment, v));
        binding.premiumContactButton.setOnClickListener(v -> sendFeedbackEmail(fragment, v));
        binding.premiumMoreAppsButton.setOnClickListener(v -> openPlayStore(fragment, v));

        binding.premiumVersionTextView.setText("3.1.0_31003");

        onViewsReady();
    }

    /**
     * Example: true makes the yearly buy button GONE and its owned label VISIBLE; false does the
     * reverse. The button and the label are always in opposite states.
     */
    private static final void onSubYearlyPremiumChanged(PremiumFragmentBinding binding, PremiumFragment fragment, Boolean inApp) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Logger.log("onViewCreated: billingViewModel.hasSubYearlyPremium.observe: inApp: " + inApp);
        View view = binding.premiumSubYearlyButton;
        Intrinsics.checkNotNullExpressionValue(view, "premiumSubYearlyButton");
        view.setVisibility(!inApp ? 0 : 8);
        View view2 = binding.premiumSubYearlyOwnedTextView;
        Intrinsics.checkNotNullExpressionValue(view2, "premiumSubYearlyOwnedTextView");
        Intrinsics.checkNotNullExpressionValue(inApp, "it");
        view2.setVisibility(!inApp ? 8 : 0);

        // getActivity is null once the fragment is detached, and then the service is not told
        // about the change.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Database.sendServiceIntent(activity, "branoro.de.wearmedia.action.ACTION_HAS_PREMIUM", IncomingPhoneService.class);
        }
    }

    private static final void buyPremiumV1(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // prepareBilling runs before every purchase request, ahead of the view model call.
        fragment.prepareBilling();
        BillingViewModel billingViewModel = fragment.getBillingViewModel();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity fragmentActivityX = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityX, "requireActivity()");
        billingViewModel.buy(fragmentActivityX, "branoro.de.premium_v1");
    }

    private static final void buyPremiumMonthly(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.prepareBilling();
        BillingViewModel billingViewModel = fragment.getBillingViewModel();
        FragmentActivity fragmentActivityX = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityX, "requireActivity()");
        billingViewModel.subscribe(fragmentActivityX, "branoro.de.premium_monthly");
    }

    private static final void buyPremiumYearly(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.prepareBilling();
        BillingViewModel billingViewModel = fragment.getBillingViewModel();
        FragmentActivity fragmentActivityX = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityX, "requireActivity()");
        billingViewModel.subscribe(fragmentActivityX, "branoro.de.premium_yearly");
    }

    private static final void showPremiumSheet(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The dialog receives a BillingDialogAction, whose invoke shows the activity's bottom
        // sheet.
        RatingDialogFragment dialog = new RatingDialogFragment(new BillingDialogAction(fragment));
        FragmentActivity activity = fragment.getActivity();
        dialog.show(activity);
    }

    private static final void sharePremiumApp(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A plain-text ACTION_SEND with subject and body from string resources. The chooser asks
        // the user for a target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.rate_share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.rate_share_body));
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.rate_share_choose)));
    }

    private static final void openPremiumUrl(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Any exception from reading the link or starting the viewer is caught and ignored, so a
        // failed tap does nothing.
        try {
            String url = fragment.getRefreshSettings().getLinkUrl();
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception unused) {
        }
    }

    /**
     * Unlike the subscription handlers, this toggles only the debug owned label; the in-app buy
     * button keeps its visibility.
     */
    private static final void onInAppPremiumChanged(PremiumFragmentBinding binding, PremiumFragment fragment, Boolean inApp) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Logger.log("onViewCreated: billingViewModel.hasInAppPremium.observe: inApp: " + inApp);
        View view = binding.premiumDebugInAppOwnedTextView;
        Intrinsics.checkNotNullExpressionValue(view, "premiumDebugInAppOwnedTextView");
        Intrinsics.checkNotNullExpressionValue(inApp, "it");
        view.setVisibility(!inApp ? 8 : 0);

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Database.sendServiceIntent(activity, "branoro.de.wearmedia.action.ACTION_HAS_PREMIUM", IncomingPhoneService.class);
        }
    }

    private static final void onSubMonthlyPremiumChanged(PremiumFragmentBinding binding, PremiumFragment fragment, Boolean inApp) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Logger.log("onViewCreated: billingViewModel.hasSubMonthlyPremium.observe: inApp: " + inApp);
        View view = binding.premiumSubMonthlyButton;
        Intrinsics.checkNotNullExpressionValue(view, "premiumSubMonthlyButton");
        // The same mapping as the yearly handler, applied to the monthly button and label.
        view.setVisibility(!inApp ? 0 : 8);
        View view2 = binding.premiumSubMonthlyOwnedTextView;
        Intrinsics.checkNotNullExpressionValue(view2, "premiumSubMonthlyOwnedTextView");
        Intrinsics.checkNotNullExpressionValue(inApp, "it");
        view2.setVisibility(!inApp ? 8 : 0);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Database.sendServiceIntent(activity, "branoro.de.wearmedia.action.ACTION_HAS_PREMIUM", IncomingPhoneService.class);
        }
    }


    private static final void openPlayStore(PremiumFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String packageName = "branoro.de.alarm";
        // The market scheme opens a store app. If no activity handles it, the https store page is
        // opened instead, and that second call is not guarded.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static final void sendFeedbackEmail(PremiumFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:contact@apps.example"));
        fragment.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
