/*
 * Holds typed references to every view in the fragment_watch_overview layout: a CoordinatorLayout
 * root, an app bar with a collapsing toolbar, title, menu and image views, and a set of text
 * views, an error text, a change button and a vertical guideline. inflate builds the tree from
 * that layout without attaching it, adds it to the parent only when asked, and passes it to bind.
 * bind looks up all twenty-five children by id in a fixed order and either returns a filled
 * instance or throws naming the first id it did not find.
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

import androidx.viewbinding.ViewBindings;
import branoro.de.wearmedia.R;

public final class WatchOverviewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns both from the one root view; it is not
   * a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Guideline guidelineVertical03;

  @NonNull
  public final TextView phoneAppVersionTextView;

  @NonNull
  public final TextView phoneAppVersionValueTextView;

  @NonNull
  public final TextView phoneIpTextView;

  @NonNull
  public final TextView phoneIpValueTextView;

  @NonNull
  public final TextView ramTextView;

  @NonNull
  public final TextView ramValueTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusValueTextView;

  @NonNull
  public final TextView overviewTextView;

  @NonNull
  public final TextView watchTextView;

  @NonNull
  public final TextView watchAppVersionTextView;

  @NonNull
  public final TextView watchAppVersionValueTextView;

  @NonNull
  public final TextView watchInfoTextView;

  @NonNull
  public final TextView watchIpTextView;

  @NonNull
  public final TextView watchIpValueTextView;

  @NonNull
  public final AppBarLayout watchActionBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final RelativeLayout toolbarLinearLayout;

  /**
   * The parameter order, with the guideline before coordinatorRoot, differs from the field order;
   * bind passes arguments in this parameter order, so any reorder has to be made in both places.
   */
  private WatchOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guidelineVertical03, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull MaterialButton changeButton, @NonNull TextView errorTextView,
      @NonNull TextView phoneAppVersionTextView, @NonNull TextView phoneAppVersionValueTextView,
      @NonNull TextView phoneIpTextView, @NonNull TextView phoneIpValueTextView,
      @NonNull TextView ramTextView, @NonNull TextView ramValueTextView,
      @NonNull TextView statusTextView, @NonNull TextView statusValueTextView,
      @NonNull TextView overviewTextView, @NonNull TextView watchTextView,
      @NonNull TextView watchAppVersionTextView, @NonNull TextView watchAppVersionValueTextView,
      @NonNull TextView watchInfoTextView, @NonNull TextView watchIpTextView,
      @NonNull TextView watchIpValueTextView, @NonNull AppBarLayout watchActionBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView menuImageView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage,
      @NonNull RelativeLayout toolbarLinearLayout) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.changeButton = changeButton;
    this.errorTextView = errorTextView;
    this.guidelineVertical03 = guidelineVertical03;
    this.phoneAppVersionTextView = phoneAppVersionTextView;
    this.phoneAppVersionValueTextView = phoneAppVersionValueTextView;
    this.phoneIpTextView = phoneIpTextView;
    this.phoneIpValueTextView = phoneIpValueTextView;
    this.ramTextView = ramTextView;
    this.ramValueTextView = ramValueTextView;
    this.statusTextView = statusTextView;
    this.statusValueTextView = statusValueTextView;
    this.overviewTextView = overviewTextView;
    this.watchTextView = watchTextView;
    this.watchAppVersionTextView = watchAppVersionTextView;
    this.watchAppVersionValueTextView = watchAppVersionValueTextView;
    this.watchInfoTextView = watchInfoTextView;
    this.watchIpTextView = watchIpTextView;
    this.watchIpValueTextView = watchIpValueTextView;
    this.watchActionBar = watchActionBar;
    this.collapsingToolbar = collapsingToolbar;
    this.menuImageView = menuImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarLinearLayout = toolbarLinearLayout;
  }

  /**
   * Returns the CoordinatorLayout the layout was inflated to, the same object as coordinatorRoot.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create the root's layout params from it, while
    // attaching is left to the separate addView below.
    View root = inflater.inflate(R.layout.fragment_watch_overview, parent, false);
    // When attachToParent is true, the returned binding's root is already a child of parent;
    // otherwise the caller has to add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The guideline is the first lookup, so when it is absent the exception names
      // R.id.guidelineVertical03 even if later views are absent too.
      id = R.id.guidelineVertical03;
      Guideline guidelineVertical03 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical03 == null) {
        break missingId;
      }

      // coordinatorRoot needs no lookup because it is the root itself; a root of another type
      // throws ClassCastException at this cast before any further id is checked.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
      // The ids from here carry a watchOverview prefix that the field names drop; for example,
      // changeButton comes from R.id.watchOverviewChangeButton.
      id = R.id.watchOverviewChangeButton;
      MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.watchOverviewErrorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewPhoneAppVersionTextView;
      TextView phoneAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewPhoneAppVersionValueTextView;
      TextView phoneAppVersionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAppVersionValueTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewPhoneIpTextView;
      TextView phoneIpTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIpTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewPhoneIpValueTextView;
      TextView phoneIpValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIpValueTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewRamTextView;
      TextView ramTextView = ViewBindings.findChildViewById(rootView, id);
      if (ramTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewRamValueTextView;
      TextView ramValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ramValueTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewStatusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewStatusValueTextView;
      TextView statusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusValueTextView == null) {
        break missingId;
      }

      // Here the field names do not copy the ids: R.id.watchOverviewTextView fills
      // overviewTextView, and R.id.watchOverviewWatch below fills watchTextView.
      id = R.id.watchOverviewTextView;
      TextView overviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (overviewTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewWatch;
      TextView watchTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewWatchAppVersionTextView;
      TextView watchAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewWatchAppVersionValueTextView;
      TextView watchAppVersionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchAppVersionValueTextView == null) {
        break missingId;
      }

      // R.id.watchOverviewWatchInfo has no TextView suffix, yet it is read as a TextView and
      // stored in watchInfoTextView.
      id = R.id.watchOverviewWatchInfo;
      TextView watchInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewWatchIpTextView;
      TextView watchIpTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchIpTextView == null) {
        break missingId;
      }

      id = R.id.watchOverviewWatchIpValueTextView;
      TextView watchIpValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchIpValueTextView == null) {
        break missingId;
      }

      // The last seven lookups use ids with a watchWidget or widget prefix for the app bar and
      // toolbar views; like the rest, each is searched within rootView's subtree, so how deeply it
      // sits inside the app bar does not matter.
      id = R.id.watchWidgetActionbar;
      AppBarLayout watchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (watchActionBar == null) {
        break missingId;
      }

      id = R.id.widgetCollapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.widgetMenuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.widgetTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.widgetToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widgetToolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.widgetToolbarLinearLayout;
      // The lookup result is assigned to a RelativeLayout, so the view with this id has to be a
      // RelativeLayout, or the assignment fails with ClassCastException.
      RelativeLayout toolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinearLayout == null) {
        break missingId;
      }

      // This point is reached only when all twenty-five lookups succeed; the root is cast again
      // here and also passed as coordinatorRoot, so both fields hold the same object.
      return new WatchOverviewBinding((CoordinatorLayout) rootView, guidelineVertical03,
          coordinatorRoot, changeButton, errorTextView, phoneAppVersionTextView,
          phoneAppVersionValueTextView, phoneIpTextView, phoneIpValueTextView, ramTextView,
          ramValueTextView, statusTextView, statusValueTextView, overviewTextView, watchTextView,
          watchAppVersionTextView, watchAppVersionValueTextView, watchInfoTextView, watchIpTextView,
          watchIpValueTextView, watchActionBar, collapsingToolbar, menuImageView, titleTextView,
          toolbar, toolbarImage, toolbarLinearLayout);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry string and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to catch a
    // layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
