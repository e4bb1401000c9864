/*
 * Binds one watch-selection row, item_watch_selection, to its radio button and label. inflate
 * creates the row and passes it to bind. bind resolves both children by id and throws with the
 * first missing id's name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class WatchSelectionBinding {
  /**
   * Root of the row; bind casts the inflated root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton watchRadioButton;

  @NonNull
  public final TextView watchTextView;

  private WatchSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton watchRadioButton, @NonNull TextView watchTextView) {
    this.rootView = rootView;
    this.watchRadioButton = watchRadioButton;
    this.watchTextView = watchTextView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static WatchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is what gets bound; it is added to parent only below,
    // and only on request.
    View root = inflater.inflate(R.layout.item_watch_selection, parent, false);
    // A null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.watchRadioButton;
      RadioButton watchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (watchRadioButton == null) {
        break missingId;
      }

      id = R.id.watchTextView;
      TextView watchTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchTextView == null) {
        break missingId;
      }

      // Both children are present here, so the only way to fail past this point is the root cast.
      return new WatchSelectionBinding((ConstraintLayout) rootView, watchRadioButton, watchTextView);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
