/*
 * Binds the add-song screen's layout to typed view fields. inflate builds the view tree from
 * fragment_add_song and passes its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws naming the first one it could not find.
 * Views are resolved once, at bind time, so callers read the final fields without further lookups.
 * The constructor is private, so instances come only from inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class AddSongBinding {
  /**
   * Root of the bound tree; it is the same object that bind also stores in addSongLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View addSongActionBar;

  @NonNull
  public final ImageView addSongBackImageView;

  @NonNull
  public final RecyclerView addSongRecyclerView;

  /**
   * Not looked up by id: bind fills this with the root view itself.
   */
  @NonNull
  public final CoordinatorLayout addSongLayout;

  @NonNull
  public final EditText addSongSearchEditText;

  @NonNull
  public final SwipeRefreshLayout addSongSwipeRefreshLayout;

  @NonNull
  public final TextView addSongTitleTextView;

  private AddSongBinding(@NonNull CoordinatorLayout rootView, @NonNull View addSongActionBar,
      @NonNull ImageView addSongBackImageView, @NonNull RecyclerView addSongRecyclerView,
      @NonNull CoordinatorLayout addSongLayout, @NonNull EditText addSongSearchEditText,
      @NonNull SwipeRefreshLayout addSongSwipeRefreshLayout,
      @NonNull TextView addSongTitleTextView) {
    this.rootView = rootView;
    this.addSongActionBar = addSongActionBar;
    this.addSongBackImageView = addSongBackImageView;
    this.addSongRecyclerView = addSongRecyclerView;
    this.addSongLayout = addSongLayout;
    this.addSongSearchEditText = addSongSearchEditText;
    this.addSongSwipeRefreshLayout = addSongSwipeRefreshLayout;
    this.addSongTitleTextView = addSongTitleTextView;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AddSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the inflated layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_add_song, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing a null parent is valid only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSongBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each lookup sets id before searching and leaves this block on a null result. The code after
    // the block therefore sees the id of the first missing view, checked in field order.
    missingId: {
      // The action bar is found under the id addSongActionbar, spelled with a lower-case b.
      id = R.id.addSongActionbar;
      View addSongActionBar = ViewBindings.findChildViewById(rootView, id);
      if (addSongActionBar == null) {
        break missingId;
      }

      id = R.id.addSongBackImageView;
      ImageView addSongBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (addSongBackImageView == null) {
        break missingId;
      }

      id = R.id.addSongRecyclerView;
      RecyclerView addSongRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addSongRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a CoordinatorLayout.
      CoordinatorLayout addSongLayout = (CoordinatorLayout) rootView;

      id = R.id.addSongSearchEditText;
      EditText addSongSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (addSongSearchEditText == null) {
        break missingId;
      }

      id = R.id.addSongSwipeRefreshLayout;
      SwipeRefreshLayout addSongSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSongSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.addSongTitleTextView;
      TextView addSongTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSongTitleTextView == null) {
        break missingId;
      }

      return new AddSongBinding((CoordinatorLayout) rootView, addSongActionBar, addSongBackImageView,
          addSongRecyclerView, addSongLayout, addSongSearchEditText, addSongSwipeRefreshLayout,
          addSongTitleTextView);
    }
    // Reached only through a break. getResourceName turns the id into a package:id/name string,
    // for example ending in id/addSongRecyclerView when that list is absent, and that string goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
