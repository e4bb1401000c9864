/*
 * Binds the podcast screen layout R.layout.fragment_podcast to typed fields. inflate builds the
 * tree and passes it to bind, which resolves a RecyclerView and a SwipeRefreshLayout by id, then
 * returns a binding or throws naming the first missing id. The CoordinatorLayout root is available
 * through getRoot and as the coordinator field, and both hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import branoro.de.wearmedia.R;

public final class PodcastFragmentBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView podcastRecyclerView;

  public final CoordinatorLayout coordinator;

  public final SwipeRefreshLayout podcastSwipeRefreshLayout;

  private PodcastFragmentBinding(CoordinatorLayout rootView,
      RecyclerView podcastRecyclerView, CoordinatorLayout coordinator,
      SwipeRefreshLayout podcastSwipeRefreshLayout) {
    this.rootView = rootView;
    this.podcastRecyclerView = podcastRecyclerView;
    this.coordinator = coordinator;
    this.podcastSwipeRefreshLayout = podcastSwipeRefreshLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView after being inflated unattached.
   */
  public static PodcastFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If podcastRecyclerView is missing, the exception names it before the root's type is checked.
   * With it present, a root that is not a CoordinatorLayout fails with ClassCastException at the
   * cast.
   */
  public static PodcastFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.podcastRecyclerView;
      RecyclerView podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.podcastSwipeRefreshLayout;
      SwipeRefreshLayout podcastSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastSwipeRefreshLayout == null) {
        break missingId;
      }

      return new PodcastFragmentBinding((CoordinatorLayout) rootView, podcastRecyclerView,
          coordinator, podcastSwipeRefreshLayout);
    }
    // Example: a missing swipe refresh layout leaves id at R.id.podcastSwipeRefreshLayout, so the
    // message ends in id/podcastSwipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
