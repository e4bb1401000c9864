/*
 * Binds the detail screen layout, fragment_detail, to typed fields covering its app bar, toolbar
 * parts, list, floating button, action buttons and empty-state views. inflate creates the tree and
 * passes the root to bind. bind resolves every child in declaration order and stops at the first
 * one it cannot find, throwing with that view's resource name. The root is used twice: once as the
 * binding's root and once as detailCoordinatorLayout. Nothing besides these view references is
 * kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplemobiletools.commons.views.MyRecyclerView;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding {
  /**
   * Root of the bound tree; it is the same object as detailCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout detailAppBarLayout;

  @NonNull
  public final ImageView detailBackImageView;

  @NonNull
  public final CollapsingToolbarLayout detailCollapsingToolbar;

  @NonNull
  public final FloatingActionButton detailFab;

  @NonNull
  public final ImageView detailMenuImageView;

  /**
   * A MyRecyclerView from the Simple Mobile Tools commons library, so callers can use that class's
   * own API on it.
   */
  @NonNull
  public final MyRecyclerView detailRecyclerView;

  /**
   * Not looked up by id: bind fills this with the root view itself.
   */
  @NonNull
  public final CoordinatorLayout detailCoordinatorLayout;

  @NonNull
  public final TextView detailTitleTextView;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final ImageView detailToolbarImage;

  /**
   * Looked up under the id detailToolbarLinearLayout, yet bound and cast as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout detailToolbarLayout;

  @NonNull
  public final MaterialButton detailTransferButton;

  /**
   * Looked up under the id empty_image.
   */
  @NonNull
  public final ImageView emptyImageView;

  /**
   * Looked up under the id guidelineButton; a Guideline is a ConstraintLayout helper that
   * positions other views.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Looked up under the id playListRunningEmptyRelativeLayout.
   */
  @NonNull
  public final RelativeLayout playListRunningEmptyLayout;

  @NonNull
  public final MaterialButton watchOverviewChangeButton;

  private DetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout detailAppBarLayout, @NonNull ImageView detailBackImageView,
      @NonNull CollapsingToolbarLayout detailCollapsingToolbar,
      @NonNull FloatingActionButton detailFab, @NonNull ImageView detailMenuImageView,
      @NonNull MyRecyclerView detailRecyclerView,
      @NonNull CoordinatorLayout detailCoordinatorLayout, @NonNull TextView detailTitleTextView,
      @NonNull Toolbar detailToolbar, @NonNull ImageView detailToolbarImage,
      @NonNull RelativeLayout detailToolbarLayout,
      @NonNull MaterialButton detailTransferButton, @NonNull ImageView emptyImageView,
      @NonNull Guideline guideline, @NonNull RelativeLayout playListRunningEmptyLayout,
      @NonNull MaterialButton watchOverviewChangeButton) {
    this.rootView = rootView;
    this.detailAppBarLayout = detailAppBarLayout;
    this.detailBackImageView = detailBackImageView;
    this.detailCollapsingToolbar = detailCollapsingToolbar;
    this.detailFab = detailFab;
    this.detailMenuImageView = detailMenuImageView;
    this.detailRecyclerView = detailRecyclerView;
    this.detailCoordinatorLayout = detailCoordinatorLayout;
    this.detailTitleTextView = detailTitleTextView;
    this.detailToolbar = detailToolbar;
    this.detailToolbarImage = detailToolbarImage;
    this.detailToolbarLayout = detailToolbarLayout;
    this.detailTransferButton = detailTransferButton;
    this.emptyImageView = emptyImageView;
    this.guideline = guideline;
    this.playListRunningEmptyLayout = playListRunningEmptyLayout;
    this.watchOverviewChangeButton = watchOverviewChangeButton;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives; it is added to parent only
    // below, and only on request.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // A null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Every lookup first stores its id and breaks out on null, so after the block id names the
    // first view, in field order, that the layout lacks. Reordering the lookups changes which
    // missing view gets reported.
    missingId: {
      id = R.id.detailAppBarLayout;
      AppBarLayout detailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.detailBackImageView;
      ImageView detailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailBackImageView == null) {
        break missingId;
      }

      id = R.id.detailCollapsingToolbar;
      CollapsingToolbarLayout detailCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailFab;
      FloatingActionButton detailFab = ViewBindings.findChildViewById(rootView, id);
      if (detailFab == null) {
        break missingId;
      }

      id = R.id.detailMenuImageView;
      ImageView detailMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuImageView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      MyRecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout detailCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.detailTitleTextView;
      TextView detailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleTextView == null) {
        break missingId;
      }

      id = R.id.detailToolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.detailToolbarImage;
      ImageView detailToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarImage == null) {
        break missingId;
      }

      // The field name differs from the id here, so renaming the id in the layout means updating
      // this lookup.
      id = R.id.detailToolbarLinearLayout;
      RelativeLayout detailToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarLayout == null) {
        break missingId;
      }

      id = R.id.detailTransferButton;
      MaterialButton detailTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (detailTransferButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.guidelineButton;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.playListRunningEmptyRelativeLayout;
      RelativeLayout playListRunningEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (playListRunningEmptyLayout == null) {
        break missingId;
      }

      id = R.id.watchOverviewChangeButton;
      MaterialButton watchOverviewChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (watchOverviewChangeButton == null) {
        break missingId;
      }

      return new DetailBinding((CoordinatorLayout) rootView, detailAppBarLayout, detailBackImageView,
          detailCollapsingToolbar, detailFab, detailMenuImageView, detailRecyclerView,
          detailCoordinatorLayout, detailTitleTextView, detailToolbar, detailToolbarImage,
          detailToolbarLayout, detailTransferButton, emptyImageView, guideline,
          playListRunningEmptyLayout, watchOverviewChangeButton);
    }
    // Only a failed lookup reaches this point; the id becomes a package:id/name string in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
