/*
 * Binds the playlist screen layout R.layout.fragment_playlist to typed fields. inflate builds the
 * tree and passes it to bind, which looks up ten child views by id in a fixed order. bind then
 * either returns a complete binding or throws naming the first missing id. The CoordinatorLayout
 * root is exposed through getRoot and, as the same object, through the coordinator field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import branoro.de.wearmedia.R;

public final class PlaylistFragmentBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton playListFab;

  public final RecyclerView playListRecyclerView;

  public final SwipeRefreshLayout playListSwipeRefreshLayout;

  /**
   * Filled in bind by casting the root itself, so it is always identical to what getRoot returns.
   */
  public final CoordinatorLayout coordinator;

  public final AppBarLayout playlistWidgetActionbar;

  public final CollapsingToolbarLayout widgetCollapsingToolbar;

  public final ImageView widgetMenuImageView;

  public final TextView widgetTitleTextView;

  public final Toolbar widgetToolbar;

  public final ImageView widgetToolbarImage;

  public final RelativeLayout widgetToolbarLinearLayout;

  /**
   * Private, so the only source of instances is bind, which has already checked every view for
   * null.
   */
  private PlaylistFragmentBinding(CoordinatorLayout rootView,
      FloatingActionButton playListFab, RecyclerView playListRecyclerView,
      SwipeRefreshLayout playListSwipeRefreshLayout, CoordinatorLayout coordinator,
      AppBarLayout playlistWidgetActionbar,
      CollapsingToolbarLayout widgetCollapsingToolbar,
      ImageView widgetMenuImageView, TextView widgetTitleTextView,
      Toolbar widgetToolbar, ImageView widgetToolbarImage,
      RelativeLayout widgetToolbarLinearLayout) {
    this.rootView = rootView;
    this.playListFab = playListFab;
    this.playListRecyclerView = playListRecyclerView;
    this.playListSwipeRefreshLayout = playListSwipeRefreshLayout;
    this.coordinator = coordinator;
    this.playlistWidgetActionbar = playlistWidgetActionbar;
    this.widgetCollapsingToolbar = widgetCollapsingToolbar;
    this.widgetMenuImageView = widgetMenuImageView;
    this.widgetTitleTextView = widgetTitleTextView;
    this.widgetToolbar = widgetToolbar;
    this.widgetToolbarImage = widgetToolbarImage;
    this.widgetToolbarLinearLayout = widgetToolbarLinearLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the parent can supply layout parameters, then adds the root when
   * attachToParent is true. In that case parent must be non-null, or parent.addView throws.
   */
  public static PlaylistFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CoordinatorLayout fails with ClassCastException, but only after
   * playListFab, playListRecyclerView and playListSwipeRefreshLayout have been found.
   */
  public static PlaylistFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves id set to the view that could not be found; falling out of the block
    // always leads to the throw below.
    missingId: {
      id = R.id.playListFab;
      FloatingActionButton playListFab = ViewBindings.findChildViewById(rootView, id);
      if (playListFab == null) {
        break missingId;
      }

      id = R.id.playListRecyclerView;
      RecyclerView playListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playListRecyclerView == null) {
        break missingId;
      }

      id = R.id.playListSwipeRefreshLayout;
      SwipeRefreshLayout playListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (playListSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root becomes the coordinator field, and this cast is where a root of another type
      // first fails.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.playlistWidgetActionbar;
      AppBarLayout playlistWidgetActionbar = ViewBindings.findChildViewById(rootView, id);
      if (playlistWidgetActionbar == null) {
        break missingId;
      }

      id = R.id.widgetCollapsingToolbar;
      CollapsingToolbarLayout widgetCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.widgetMenuImageView;
      ImageView widgetMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (widgetMenuImageView == null) {
        break missingId;
      }

      id = R.id.widgetTitleTextView;
      TextView widgetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleTextView == null) {
        break missingId;
      }

      id = R.id.widgetToolbar;
      Toolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      id = R.id.widgetToolbarImage;
      ImageView widgetToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarImage == null) {
        break missingId;
      }

      id = R.id.widgetToolbarLinearLayout;
      RelativeLayout widgetToolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarLinearLayout == null) {
        break missingId;
      }

      // The root is cast again for the private field; rootView and coordinator reference the same
      // object.
      return new PlaylistFragmentBinding((CoordinatorLayout) rootView, playListFab,
          playListRecyclerView, playListSwipeRefreshLayout, coordinator, playlistWidgetActionbar,
          widgetCollapsingToolbar, widgetMenuImageView, widgetTitleTextView, widgetToolbar,
          widgetToolbarImage, widgetToolbarLinearLayout);
    }
    // Example: if only widgetToolbar is absent, the first seven lookups succeed, id holds
    // R.id.widgetToolbar at the break, and the message ends in id/widgetToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly bound object; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
