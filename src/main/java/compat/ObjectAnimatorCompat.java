/*
 * Static forwarder to ObjectAnimator.setAutoCancel for a given animator.
 */
package compat;

import android.animation.ObjectAnimator;

public class ObjectAnimatorCompat {
    public static void setAutoCancel(ObjectAnimator animator, boolean cancel) {
        animator.setAutoCancel(cancel);
    }
}
