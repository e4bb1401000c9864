/*
 * Finishes the arrow rotation that ExpandableHeaderViewHolder starts on a header click. When the
 * rotation ends, it clears the animation, shows the static icon for the item's current selection
 * and makes the clicked view clickable again. Only the end callback does any work; the start and
 * repeat callbacks just null-check their argument.
 */
package app.view;

import app.home.adapter.ListItem;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import branoro.de.wearmedia.R;

public final class ArrowAnimationListener implements Animation.AnimationListener {
    final ListItem listItem;
    final ExpandableHeaderViewHolder holder;
    final View view;

    /**
     * Package-private, so only code in app.view can create it; it holds the item, holder and
     * clicked view until the animation ends.
     */
    ArrowAnimationListener(ListItem listItem, ExpandableHeaderViewHolder holder, View view) {
        this.listItem = listItem;
        this.holder = holder;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Replace the rotated arrow with the static icon for the new state
        if (listItem.getSelected()) {
            // Clearing drops the fill-after rotation; without it the new icon would still be drawn
            // turned by 180 degrees.
            this.holder.getBinding().arrowImageView.clearAnimation();
            this.holder.getBinding().arrowImageView.setImageResource(R.drawable.ic_expand_more_white_18dp);
        } else {
            this.holder.getBinding().arrowImageView.clearAnimation();
            this.holder.getBinding().arrowImageView.setImageResource(R.drawable.ic_expand_less_white_18dp);
        }
        // Leaves the clicked view clickable once the rotation has finished.
        view.setClickable(true);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
