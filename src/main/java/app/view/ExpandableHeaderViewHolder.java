/*
 * RecyclerView view holder for an expandable header row. bind shows the arrow icon matching the
 * header's selection, binds the payload into the data-binding layout and sets a click handler. A
 * click reports the adapter position and item to the callback, toggles the item's selected flag
 * and then rotates the arrow; ArrowAnimationListener puts in the final icon when the rotation
 * ends. The callback therefore sees the selection from before the toggle.
 */
package app.view;

import app.home.adapter.ListItem;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TransferHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import branoro.de.wearmedia.R;

public final class ExpandableHeaderViewHolder extends RecyclerView.ViewHolder {
  private final TransferHeaderBinding binding;

  /**
   * Invoked on each click with the adapter position and header item, before selected is toggled.
   */
  private final Function2<Integer, ListItem.HeaderModelItem, Unit> callback;

  public ExpandableHeaderViewHolder(TransferHeaderBinding binding, Function2<? super Integer, ? super ListItem.HeaderModelItem, Unit> callback) {
    super(binding.getRoot());
    this.binding = binding;
    // The cast narrows the wildcard type so the field can be invoked directly with an Integer and
    // a HeaderModelItem.
    this.callback = (Function2<Integer, ListItem.HeaderModelItem, Unit>)callback;
  }

  public final TransferHeaderBinding getBinding() {
    return this.binding;
  }

  public final void bind(final ListItem.HeaderModelItem modelItem) {
    Intrinsics.checkNotNullParameter(modelItem, "modelItem");
    Logger.log("bind: Header");
    // The icon choice mirrors ArrowAnimationListener.onAnimationEnd, so a rebound row and an
    // animated row end on the same image.
    if (modelItem.getSelected()) {
      this.binding.arrowImageView.setImageResource(R.drawable.ic_expand_more_white_18dp);
    } else {
      this.binding.arrowImageView.setImageResource(R.drawable.ic_expand_less_white_18dp);
    }
    this.binding.setViewModel(modelItem.getPayload());
    // Each bind replaces the previous listener, so a recycled holder acts only on the item it was
    // last bound to.
    this.binding.rootLayout.setOnClickListener(view -> {
          Intrinsics.checkNotNullParameter(this, "this$0");
          Intrinsics.checkNotNullParameter(modelItem, "$modelItem");
          Logger.log("bind: setOnClickListener");
          // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
          // mid-update, and that value reaches the callback unchanged.
          this.callback.invoke(getAdapterPosition(), modelItem);
          // Toggling after the callback but before the animation means the end listener reads the
          // new state.
          modelItem.setSelected(!modelItem.getSelected());
          Intrinsics.checkNotNullExpressionValue(view, "it");
          animateArrow(modelItem, view);
        });
    // Applies the new view model immediately instead of on the next frame, so the row never shows
    // the previous item's data.
    this.binding.executePendingBindings();
  }

  private final void animateArrow(final ListItem listItem, final View view) {
    // Rotates by 180 degrees around the view's centre, at half its own width and height.
    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    // The rotation lasts 300 ms.
    rotateAnimation.setDuration(300L);
    // The listener puts in the final icon and restores the clicked view's clickability when this
    // rotation ends.
    rotateAnimation.setAnimationListener(new ArrowAnimationListener(listItem, this, view));
    // Keeps the arrow turned after the animation ends, until the listener clears it.
    rotateAnimation.setFillAfter(true);
    this.binding.arrowImageView.startAnimation(rotateAnimation);
  }
}
