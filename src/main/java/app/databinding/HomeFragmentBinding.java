/*
 * Binds the home screen layout R.layout.fragment_home to typed fields. inflate creates the view
 * tree and passes it to bind, which resolves four child views by id and either returns a complete
 * binding or throws naming the first missing id. The root must be a CoordinatorLayout, and it is
 * exposed both by getRoot and by the coordinator field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyRecyclerView;

import branoro.de.wearmedia.R;

public final class HomeFragmentBinding {
  private final CoordinatorLayout rootView;

  public final ProgressBar homeProgressBar;

  public final MyRecyclerView homeRecyclerView;

  /**
   * Same object as the root; bind fills it by a cast, not by an id lookup.
   */
  public final CoordinatorLayout coordinator;

  public final ImageView homeSettingsButton;

  public final SwipeRefreshLayout homeSwipeRefreshLayout;

  private HomeFragmentBinding(CoordinatorLayout rootView,
      ProgressBar homeProgressBar, MyRecyclerView homeRecyclerView,
      CoordinatorLayout coordinator, ImageView homeSettingsButton,
      SwipeRefreshLayout homeSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeProgressBar = homeProgressBar;
    this.homeRecyclerView = homeRecyclerView;
    this.coordinator = coordinator;
    this.homeSettingsButton = homeSettingsButton;
    this.homeSwipeRefreshLayout = homeSwipeRefreshLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView after being inflated unattached.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. A root that is not a CoordinatorLayout fails with
   * ClassCastException only after homeProgressBar and homeRecyclerView are found.
   */
  public static HomeFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Every break leaves id set to the view that was not found; the return at the end of the block
    // is the only way past the throw.
    missingId: {
      id = R.id.homeProgressBar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      MyRecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.homeSettingsButton;
      ImageView homeSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingsButton == null) {
        break missingId;
      }

      id = R.id.homeSwipeRefreshLayout;
      SwipeRefreshLayout homeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefreshLayout == null) {
        break missingId;
      }

      return new HomeFragmentBinding((CoordinatorLayout) rootView, homeProgressBar, homeRecyclerView,
          coordinator, homeSettingsButton, homeSwipeRefreshLayout);
    }
    // Example: if homeSettingsButton is missing, id still holds R.id.homeSettingsButton at the
    // break, and the message ends in id/homeSettingsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
