/*
 * Runs an app-rating dialog: five stars take a rating, the texts and a smiley change with it, and
 * submitting either opens the store page, shows ConfirmDialogFragment, or just closes. Each
 * onResume replays a star animation chain: stars one to five light up with staggered delays, the
 * fifth's completion spins it, and the spin's completion resets every star. The chain's steps are
 * small Function0 classes handed to ViewAnimator as completion actions, and each step checks
 * isPaused so the chain stops once the fragment pauses. Views are reached through a binding
 * delegate that binds requireView(), so they are only available while the view exists.
 */
package feedback.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import animation.ViewAnimator;

import base.BaseDialogFragment;

import listeners.OnRatingBarChangeListener;

import databinding.RatingDialogBinding;

import fds.com.app_fds_core.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import logging.Logger;

import res.DialogStyles;
import res.Layouts;
import res.RatingDrawables;
import res.RatingStrings;

import utils.DialogUtils;
import utils.IntentUtils;
import utils.MarketUtils;

/**
 * Fragment used for populating app Rating dialog.
 * <p>
 * A rating of five opens Google Play, a rating of one to three shows a
 * {@link ConfirmDialogFragment}.
 */
public final class RatingDialogFragment extends BaseDialogFragment implements OnRatingBarChangeListener {

    /**
     * Caller-supplied action run on submit right after dismissing; null when built by the
     * no-argument constructor.
     */
    private final Function0<Unit> callback;
    /**
     * Delegate built by viewBindingRating with BindingFactory; read only through getBinding with
     * propertyRefs[0].
     */
    private final ReadOnlyProperty bindingDelegate;
    // current selected value
    private int selectedRating;
    /**
     * Set true in onPause and false in onResume; the animation actions read it through
     * isPaused(...) and end the chain while it is true, so no further star steps start after the
     * fragment pauses.
     */
    private boolean isPaused;

    public RatingDialogFragment(Function0<Unit> callback) {
        this.callback = callback;
        bindingDelegate = FragmentExtensionsKt.viewBindingRating(this, new BindingFactory());
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor; onCreate then closes it.
     */
    public RatingDialogFragment() {
        this(null);
    }

    /**
     * Delays climb by 150 from 700 to 1300, so the stars light up one after another; only the
     * fifth gets AnimateStarsAction, which continues the chain once that last star has faded back
     * in.
     */
    private void animateStars() {
        ImageView ratingImageView1 = getBinding().dialogRatingBar.getBinding().firstImage;
        animateStar(ratingImageView1, RatingDrawables.starHighlighted, 700, null);
        ImageView ratingImageView2 = getBinding().dialogRatingBar.getBinding().secondImage;
        animateStar(ratingImageView2, RatingDrawables.starHighlighted, 850, null);
        ImageView ratingImageView3 = getBinding().dialogRatingBar.getBinding().thirdImage;
        animateStar(ratingImageView3, RatingDrawables.starHighlighted, 1000, null);
        ImageView ratingImageView4 = getBinding().dialogRatingBar.getBinding().fourthImage;
        animateStar(ratingImageView4, RatingDrawables.starHighlighted, 1150, null);
        ImageView ratingImageView5 = getBinding().dialogRatingBar.getBinding().fifthImage;
        Function0<Unit> callback = new AnimateStarsAction();
        animateStar(ratingImageView5, RatingDrawables.starHighlighted, 1300, callback);
    }

    /**
     * Runs the first animation on the image with values 1f, 0f, 0f and the given delay, handing it
     * StarFadeInAction, which swaps in drawableInt, fades the star back in, then runs callback if
     * one was given.
     */
    void animateStar(ImageView image, final int drawableInt, int delay, Function0<Unit> callback) {
        ViewAnimator viewAnimator = new ViewAnimator();
        // mask 96: the last two animation parameters keep their defaults
        ViewAnimator.animate$default(viewAnimator, image, 1f, 0f, 0f, delay, 0, 0, new StarFadeInAction(image, drawableInt, callback), 96, null);
    }

    private RatingDialogBinding getBinding() {
        // propertyRefs[0] is the property descriptor the delegate expects; the binding is created
        // from requireView(), so it needs the fragment's view to exist.
        return (RatingDialogBinding) bindingDelegate.getValue(this, propertyRefs[0]);
    }

    private void launchGooglePlay(FragmentActivity activity) {
        try {
            Logger.debug("### launchGooglePlay: " + activity.getPackageName());
            String url = "market://details?id=" + activity.getPackageName();
            IntentUtils.startActivity(activity, url);
        } catch (ActivityNotFoundException notFoundExp) {
            // When no app handles the market URI, the URL from MarketUtils.fallbackUrl is opened
            // instead; a failure of that second call is not caught here.
            IntentUtils.startActivity(activity, MarketUtils.fallbackUrl(activity));
        }
    }

    private void setupListeners() {
        getBinding().dialogRatingBar.setOnRatingBarChangeListener(this);
        getBinding().dialogRatingButton.setOnClickListener(this::onSubmitClick);

    }

    private void onSubmitClick(@Nullable View v) {
        // No star chosen yet, so the press is ignored and the dialog stays open.
        if (selectedRating == 0) {
            return;
        }
        // For every nonzero rating the dialog is dismissed and the callback run before branching.
        dismiss();
        callback.invoke();

        switch (selectedRating) {
            // Rating 4 only closes the dialog.
            case 4:
                break;
            case 5:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    launchGooglePlay(activity);
                }
                break;
            // Ratings 1 to 3, and any other nonzero value, open ConfirmDialogFragment; with a null
            // activity its show does nothing.
            default:
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.show(getActivity());
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, DialogStyles.dialogTheme);
        setCancelable(true);
        // Recreated by the fragment manager without its callback: nothing to show.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the plain layout; the binding is created from this view by BindingFactory
        // rather than here.
        return inflater.inflate(Layouts.ratingDialog, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The star chain restarts on every resume, the first one included, after isPaused is
        // cleared so its steps are not cut short.
        animateStars();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null when not shown as a dialog; the style step is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogUtils.applyStyle(dialog, requireContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners need the binding, which exists only once the view is created.
        setupListeners();
    }

    @Override
    public void onChange(int rating) {
        View dialogRatingMessageTextView = getBinding().dialogRatingMessageTextView;
        // The message is made visible for every rating, even one outside 1 to 5, which otherwise
        // changes only selectedRating.
        dialogRatingMessageTextView.setVisibility(View.VISIBLE);
        selectedRating = rating;
        // Ratings 1 to 3 share the low-rating texts and 4 to 5 the high-rating ones; only 5
        // relabels the button to rateOnStore, matching the store branch in onSubmitClick.
        switch (rating) {
            case 1:
                showSmiley(RatingDrawables.smileyRating1);
                getBinding().dialogRatingTitleTextView.setText(getString(RatingStrings.lowRatingTitle));
                getBinding().dialogRatingMessageTextView.setText(getString(RatingStrings.lowRatingMessage));
                getBinding().dialogRatingButton.setText(getString(RatingStrings.submit));
                break;
            case 2:
                showSmiley(RatingDrawables.smileyRating2);
                getBinding().dialogRatingTitleTextView.setText(getString(RatingStrings.lowRatingTitle));
                getBinding().dialogRatingMessageTextView.setText(getString(RatingStrings.lowRatingMessage));
                getBinding().dialogRatingButton.setText(getString(RatingStrings.submit));
                break;
            case 3:
                showSmiley(RatingDrawables.smileyRating3);
                getBinding().dialogRatingTitleTextView.setText(getString(RatingStrings.lowRatingTitle));
                getBinding().dialogRatingMessageTextView.setText(getString(RatingStrings.lowRatingMessage));
                getBinding().dialogRatingButton.setText(getString(RatingStrings.submit));
                break;
            case 4:
                showSmiley(RatingDrawables.smileyRating4);
                getBinding().dialogRatingTitleTextView.setText(getString(RatingStrings.highRatingTitle));
                getBinding().dialogRatingMessageTextView.setText(getString(RatingStrings.highRatingMessage));
                getBinding().dialogRatingButton.setText(getString(RatingStrings.submit));
                break;
            case 5:
                showSmiley(RatingDrawables.smileyRating5);
                getBinding().dialogRatingTitleTextView.setText(getString(RatingStrings.highRatingTitle));
                getBinding().dialogRatingMessageTextView.setText(getString(RatingStrings.highRatingMessage));
                getBinding().dialogRatingButton.setText(getString(RatingStrings.rateOnStore));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog from fragment manager
     *
     * @param activity to obtain {@link FragmentManager}
     */
    public void show(FragmentActivity activity) {
        // A null activity makes this a no-op.
        FragmentManager fragmentManager = null;
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            show(fragmentManager, "customDialogFragment");
        }
    }

    /**
     * Animates the current smiley with 1f, 0f, 0f, then ShowSmileyAction swaps in drawableInt and
     * fades it back in.
     */
    private void showSmiley(final int drawableInt) {
        ImageView smiley = getBinding().smiley;
        ViewAnimator viewAnimator = new ViewAnimator();
        // mask 112: delay and the last two animation parameters keep their defaults
        ViewAnimator.animate$default(viewAnimator, smiley, 1f, 0f, 0f, 0, 0, 0, new ShowSmileyAction(drawableInt), 112, null);
    }

    static {
        // Descriptor for the binding property, passed to the delegate in getBinding.
        propertyRefs = new KProperty[]{
                Reflection.property1(
                        new PropertyReference1Impl(
                                RatingDialogFragment.class,
                                "binding",
                                "getBinding()Lfds/com/app_fds_core/databinding/DialogRatingFragmentBinding;",
                                0)
                )
        };
    }

    static final KProperty<Object>[] propertyRefs;

    /**
     * Swaps the star image once the star has faded out and fades it back in.
     */
    private static final class StarFadeInAction extends Lambda implements Function0 {
        final ImageView view;
        final int drawableRes;
        final Function0 callback;

        StarFadeInAction(ImageView view, int drawableRes, Function0<Unit> callback) {
            super(0);
            this.view = view;
            this.drawableRes = drawableRes;
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            fadeInStar();
            return Unit.INSTANCE;
        }

        void fadeInStar() {
            view.setImageResource(drawableRes);
            // The values 0f, 1f, 1f reverse the first step's, with mask 112 as in showSmiley;
            // InvokeCallbackAction then runs the chained callback.
            ViewAnimator.animate$default(new ViewAnimator(), view, 0f, 1f, 1f, 0, 0, 0, new InvokeCallbackAction(callback), 112, null);
        }
    }

    /**
     * Runs a possibly null Function0; stars one to four pass null, so for them this step does
     * nothing.
     */
    private static final class InvokeCallbackAction extends Lambda implements Function0 {
        final Function0 callback;

        InvokeCallbackAction(Function0<Unit> callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        void invokeCallback() {
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    private final class AnimateStarsAction extends Lambda implements Function0 {
        AnimateStarsAction() {
            super(0);
        }

        public final void animate() {
            // Ends the chain if the fragment paused while the fifth star was animating.
            if (isPaused(RatingDialogFragment.this)) {
                return;
            }
            ViewAnimator viewAnimator = new ViewAnimator();
            ImageView ratingImageView5 = getBindingOf(RatingDialogFragment.this).dialogRatingBar.getBinding().fifthImage;
            // Spins the fifth star a full turn from 0 to 360 and then hands off to
            // RatingStarsAnimator to reset the stars.
            viewAnimator.rotate(ratingImageView5, 0f, 360f, new RatingStarsAnimator(RatingDialogFragment.this));
        }

        @Override
        public Object invoke() {
            animate();
            return Unit.INSTANCE;
        }
    }

    /**
     * Creates the view binding from the fragment's view.
     */
    private final class BindingFactory extends Lambda<RatingDialogBinding> implements Function0<RatingDialogBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public final RatingDialogBinding invoke() {
            // requireView() ties the binding to the fragment's current view.
            return RatingDialogBinding.bind(RatingDialogFragment.this.requireView());
        }
    }

    /**
     * Resets all stars after the last star has spun.
     */
    private static final class RatingStarsAnimator extends Lambda implements Function0 {
        final RatingDialogFragment fragment;

        /**
         * Resets all five stars to starDefault with the same delay of 200, so they animate
         * together; no callback is passed, so the chain ends here until the next onResume.
         */
        public final void animate() {
            if (isPaused(this.fragment)) {
                return;
            }
            ImageView ratingImageView1 = getBindingOf(this.fragment).dialogRatingBar.getBinding().firstImage;
            this.fragment.animateStar(ratingImageView1, RatingDrawables.starDefault, 200, null);
            ImageView ratingImageView2 = getBindingOf(this.fragment).dialogRatingBar.getBinding().secondImage;
            this.fragment.animateStar(ratingImageView2, RatingDrawables.starDefault, 200, null);
            ImageView ratingImageView3 = getBindingOf(this.fragment).dialogRatingBar.getBinding().thirdImage;
            this.fragment.animateStar(ratingImageView3, RatingDrawables.starDefault, 200, null);
            ImageView ratingImageView4 = getBindingOf(this.fragment).dialogRatingBar.getBinding().fourthImage;
            this.fragment.animateStar(ratingImageView4, RatingDrawables.starDefault, 200, null);
            ImageView ratingImageView5 = getBindingOf(this.fragment).dialogRatingBar.getBinding().fifthImage;
            this.fragment.animateStar(ratingImageView5, RatingDrawables.starDefault, 200, null);
        }

        @Override
        public Object invoke() {
            animate();
            return Unit.INSTANCE;
        }

        RatingStarsAnimator(RatingDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Completion action that does nothing, used where an animation needs no follow-up, as in
     * ShowSmileyAction.
     */
    private static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE;

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            doNothing();
            return Unit.INSTANCE;
        }

        NoOpAction() {
            super(0);
        }

        static {
            // One shared instance, since the action holds no state.
            INSTANCE = new NoOpAction();
        }
    }

    private final class ShowSmileyAction extends Lambda implements Function0 {
        final int drawableInt;

        ShowSmileyAction(int drawableInt) {
            super(0);
            this.drawableInt = drawableInt;
        }

        @Override
        public Object invoke() {
            fade();
            return Unit.INSTANCE;
        }

        public final void fade() {
            // Swaps in the smiley for the new rating, then fades it in with the same values as a
            // star's fade-in.
            getBindingOf(RatingDialogFragment.this).smiley.setImageResource(this.drawableInt);
            ViewAnimator viewAnimator = new ViewAnimator();
            ViewAnimator.animate$default(viewAnimator, getBindingOf(RatingDialogFragment.this).smiley, 0.0F, 1.0F, 1.0F, 0, 0, 0, NoOpAction.INSTANCE, 112, null);
        }
    }

    /**
     * Static accessors let the nested action classes, including the static RatingStarsAnimator
     * that holds the fragment in a field, read the binding and the pause flag.
     */
    public static final RatingDialogBinding getBindingOf(RatingDialogFragment fragment) {
        return fragment.getBinding();
    }

    public static final boolean isPaused(RatingDialogFragment fragment) {
        return fragment.isPaused;
    }
}
