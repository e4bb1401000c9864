/*
 * Holds typed references to a layout's root ConstraintLayout and to one image child and one text
 * child, so callers reach those views without repeated lookups. inflate builds the tree from
 * R.layout.item_add_to_playlist without attaching it, adds it to the parent only when asked, and
 * hands it to bind. bind finds both children by id and either returns a filled instance or throws
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import branoro.de.wearmedia.R;

public final class AddToPlaylistBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToPlaylistImageView;

  @NonNull
  public final TextView addToPlaylistTextView;

  private AddToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToPlaylistImageView, @NonNull TextView addToPlaylistTextView) {
    this.rootView = rootView;
    this.addToPlaylistImageView = addToPlaylistImageView;
    this.addToPlaylistTextView = addToPlaylistTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so LayoutInflater can create the
    // root's layout params from it; the separate addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.addToPlaylistImageView;
      ImageView addToPlaylistImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistImageView == null) {
        break missingId;
      }

      id = R.id.addToPlaylistTextView;
      TextView addToPlaylistTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistTextView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-id exception.
      return new AddToPlaylistBinding((ConstraintLayout) rootView, addToPlaylistImageView,
          addToPlaylistTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
