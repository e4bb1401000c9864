/*
 * Binds the stream-fragment layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds R.layout.fragment_stream, adds it to a parent if asked, and calls bind, which finds three
 * child views by id before building the holder. A missing id stops the lookups and is reported by
 * name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class StreamFragmentBinding {
  private final CoordinatorLayout rootLayout;

  public final FloatingActionButton streamCardFab;

  public final TextInputEditText streamEditText;

  public final RecyclerView streamRecyclerView;

  /**
   * The same object as the root. bind fills it by casting rootView rather than by an id lookup, so
   * it always equals what getRoot returns.
   */
  public final CoordinatorLayout coordinatorLayout;

  private StreamFragmentBinding(CoordinatorLayout rootLayout,
      FloatingActionButton streamCardFab, TextInputEditText streamEditText,
      RecyclerView streamRecyclerView, CoordinatorLayout coordinatorLayout) {
    this.rootLayout = rootLayout;
    this.streamCardFab = streamCardFab;
    this.streamEditText = streamEditText;
    this.streamRecyclerView = streamRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  public static StreamFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stream, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StreamFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      id = R.id.streamCardFab;
      FloatingActionButton streamCardFab = ViewBindings.findChildViewById(rootView, id);
      if (streamCardFab == null) {
        break missingId;
      }

      id = R.id.streamEditText;
      TextInputEditText streamEditText = ViewBindings.findChildViewById(rootView, id);
      if (streamEditText == null) {
        break missingId;
      }

      id = R.id.streamRecyclerView;
      RecyclerView streamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerView == null) {
        break missingId;
      }

      // No lookup or null check happens here. A root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new StreamFragmentBinding((CoordinatorLayout) rootView, streamCardFab, streamEditText,
          streamRecyclerView, coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first of streamCardFab, streamEditText and streamRecyclerView that
    // could not be found, checked in that order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
