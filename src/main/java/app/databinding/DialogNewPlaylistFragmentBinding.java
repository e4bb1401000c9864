/*
 * View binding for a new-playlist dialog layout with a text field, a switch and its label, a
 * title, and add-songs and OK buttons. inflate builds the layout detached, adds it to the parent
 * only on request, and calls bind, which checks six children in order and returns the binding or
 * throws naming the first absent one. The binding only holds view references and reads no text or
 * switch state itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import branoro.de.wearmedia.R;

public final class DialogNewPlaylistFragmentBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton addSongsButton;

  public final EditText editText;

  public final MaterialButton okButton;

  public final SwitchCompat switchCompat;

  public final TextView switchTextView;

  public final TextView titleTextView;

  private DialogNewPlaylistFragmentBinding(ConstraintLayout rootView,
      MaterialButton addSongsButton, EditText editText,
      MaterialButton okButton, SwitchCompat switchCompat,
      TextView switchTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.addSongsButton = addSongsButton;
    this.editText = editText;
    this.okButton = okButton;
    this.switchCompat = switchCompat;
    this.switchTextView = switchTextView;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewPlaylistFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens in the if below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_new_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewPlaylistFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both the edit
      // text and the switch absent, only dialogEditText is named.
      id = R.id.dialogAddSongsButton;
      MaterialButton addSongsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSongsButton == null) {
        break missingId;
      }

      id = R.id.dialogEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.dialogOkButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The variable is typed SwitchCompat, so the view with this id must be one or a subclass, or
      // the assignment fails with ClassCastException.
      id = R.id.dialogSwitch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.dialogSwitchTextView;
      TextView switchTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the layout must have that root type.
      return new DialogNewPlaylistFragmentBinding((ConstraintLayout) rootView, addSongsButton,
          editText, okButton, switchCompat, switchTextView, titleTextView);
    }
    // Reached only via break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
