/*
 * View binding for the stream player screen, whose CoordinatorLayout root holds a collapsing app
 * bar with a toolbar and images, a recycler view, and add, equalizer and stop controls. There are
 * three entry points: inflate with only an inflater, inflate with a parent, and bind on an
 * existing view. Both inflate paths build the layout detached, attach it only when asked, and end
 * in bind. bind checks twelve children in a fixed order and returns the binding or throws naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import branoro.de.wearmedia.R;

public final class PlayerStreamBinding {
  /**
   * Private, exposed only through getRoot, and typed CoordinatorLayout because bind casts the root
   * to that class.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton addButton;

  public final AppBarLayout appBarLayout;

  public final ImageView backImageView;

  public final ImageView backgroundImageView;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The equalizer and stop controls are MaterialCardView fields, so their ids must point at cards,
   * or the assignments in bind throw ClassCastException.
   */
  public final MaterialCardView equalizerButton;

  public final ImageView menuImageView;

  public final RecyclerView recyclerView;

  public final MaterialCardView stopButton;

  public final Toolbar toolbar;

  public final ImageView toolbarImage;

  public final ConstraintLayout toolbarLinearLayout;

  private PlayerStreamBinding(CoordinatorLayout rootView, MaterialButton addButton,
      AppBarLayout appBarLayout, ImageView backImageView,
      ImageView backgroundImageView, CollapsingToolbarLayout collapsingToolbar,
      MaterialCardView equalizerButton, ImageView menuImageView,
      RecyclerView recyclerView, MaterialCardView stopButton,
      Toolbar toolbar, ImageView toolbarImage,
      ConstraintLayout toolbarLinearLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.backgroundImageView = backgroundImageView;
    this.collapsingToolbar = collapsingToolbar;
    this.equalizerButton = equalizerButton;
    this.menuImageView = menuImageView;
    this.recyclerView = recyclerView;
    this.stopButton = stopButton;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarLinearLayout = toolbarLinearLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the addView branch is never taken and the null parent is never
   * dereferenced.
   */
  public static PlayerStreamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerStreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with a parent given, the layout params still come from that parent
    // while the if below does the attaching.
    View root = inflater.inflate(R.layout.activity_player_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerStreamBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so the add button is checked first; if it and the
      // toolbar are both missing, only playerStreamAddButton is reported.
      id = R.id.playerStreamAddButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.playerStreamAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.playerStreamBackImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.playerStreamBackgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // CollapsingToolbarLayout and AppBarLayout are Material types; a view with a matching id but
      // another class fails at its assignment with ClassCastException.
      id = R.id.playerStreamCollapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.playerStreamEqualizerButton;
      MaterialCardView equalizerButton = ViewBindings.findChildViewById(rootView, id);
      if (equalizerButton == null) {
        break missingId;
      }

      id = R.id.playerStreamMenuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.playerStreamRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.playerStreamStopButton;
      MaterialCardView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.playerStreamToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.playerStreamToolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      // Named toolbarLinearLayout but typed ConstraintLayout; the view with this id must be a
      // ConstraintLayout.
      id = R.id.playerStreamToolbarLinearLayout;
      ConstraintLayout toolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinearLayout == null) {
        break missingId;
      }

      // Reached only once all twelve lookups returned non-null.
      return new PlayerStreamBinding((CoordinatorLayout) rootView, addButton, appBarLayout,
          backImageView, backgroundImageView, collapsingToolbar, equalizerButton, menuImageView,
          recyclerView, stopButton, toolbar, toolbarImage, toolbarLinearLayout);
    }
    // Example: with the recycler view absent, id is playerStreamRecyclerView and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
