package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small property animations of the rating dialog's stars and smiley. Each runs its end action once
 * the animation has finished.
 */
public final class ViewAnimator {

    /**
     * Fades the view from fromAlpha to toAlpha while scaling it to toScale, after startDelay ms.
     */
    public final void animate(View view, float fromAlpha, float toAlpha, float toScale, int startDelay,
            int alphaDuration, int scaleDuration, Function0<Unit> onEnd) {
        // Alpha starts at fromAlpha. The scales give only an end value, so they start from the
        // view's current scale.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
        alpha.setDuration(alphaDuration);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, toScale);
        scaleX.setDuration(scaleDuration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, toScale);
        scaleY.setDuration(scaleDuration);
        // The set ends when its longest animator ends, so onEnd waits for the longer of the two
        // durations.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        // The delay covers the whole set. For example, a 200 ms delay with 300 ms alpha and 500 ms
        // scale ends after 700 ms.
        set.setStartDelay(startDelay);
        set.addListener(new EndListener(onEnd));
        set.start();
    }

    /**
     * animate with default arguments, in the form of a Kotlin default-arguments bridge: bit 16 of
     * the mask defaults startDelay to 0, bit 32 alphaDuration to 300 ms, bit 64 scaleDuration to
     * 300 ms.
     */
    public static void animate$default(ViewAnimator animator, View view, float fromAlpha, float toAlpha,
            float toScale, int startDelay, int alphaDuration, int scaleDuration, Function0 onEnd, int mask,
            Object obj) {
        // A non-null trailing argument means a super call with default arguments, which this
        // helper rejects.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");
        }
        // Bit n stands for parameter n, counting view as 0. So startDelay, the fifth parameter, is
        // bit 4, value 16.
        if ((mask & 16) != 0) {
            startDelay = 0;
        }
        if ((mask & 32) != 0) {
            alphaDuration = 300;
        }
        if ((mask & 64) != 0) {
            scaleDuration = 300;
        }
        animator.animate(view, fromAlpha, toAlpha, toScale, startDelay, alphaDuration, scaleDuration, onEnd);
    }

    /**
     * Turns the view from fromDegrees to toDegrees.
     */
    public final void rotate(View view, float fromDegrees, float toDegrees, Function0<Unit> onEnd) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        // Fixed at 600 ms with no start delay.
        rotation.setDuration(600L);
        rotation.addListener(new EndListener(onEnd));
        rotation.start();
    }

    private static final class EndListener extends AnimatorListenerAdapter {
        private final Function0<Unit> onEnd;

        EndListener(Function0<Unit> onEnd) {
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Also runs after a cancel, since Android follows onAnimationCancel with
            // onAnimationEnd.
            onEnd.invoke();
        }
    }
}
