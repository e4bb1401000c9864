/*
 * View binding for a dialog offering two choices, file and playlist, each a button with a text,
 * under a title. inflate creates the layout detached, attaches it only on request, and hands it to
 * bind, which resolves five children in order and either builds the binding or throws naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import branoro.de.wearmedia.R;

public final class DialogSelectTransferFragmentBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton fileButton;

  public final TextView fileTextView;

  public final TextView okTitleTextView;

  public final MaterialButton playlistButton;

  public final TextView playlistTextView;

  private DialogSelectTransferFragmentBinding(ConstraintLayout rootView,
      MaterialButton fileButton, TextView fileTextView,
      TextView okTitleTextView, MaterialButton playlistButton,
      TextView playlistTextView) {
    this.rootView = rootView;
    this.fileButton = fileButton;
    this.fileTextView = fileTextView;
    this.okTitleTextView = okTitleTextView;
    this.playlistButton = playlistButton;
    this.playlistTextView = playlistTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSelectTransferFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the following addView does it, and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_select_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectTransferFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialogFileButton;
      MaterialButton fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.dialogFileTextView;
      TextView fileTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileTextView == null) {
        break missingId;
      }

      // The title field keeps the name okTitleTextView and reads dialogOkTitleTextView, the same
      // id the OK dialogs use.
      id = R.id.dialogOkTitleTextView;
      TextView okTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTitleTextView == null) {
        break missingId;
      }

      // The playlist pair comes after the title, so with both the title and the playlist button
      // missing only the title id is reported.
      id = R.id.dialogPlaylistButton;
      MaterialButton playlistButton = ViewBindings.findChildViewById(rootView, id);
      if (playlistButton == null) {
        break missingId;
      }

      id = R.id.dialogPlaylistTextView;
      TextView playlistTextView = ViewBindings.findChildViewById(rootView, id);
      if (playlistTextView == null) {
        break missingId;
      }

      // Root type must be ConstraintLayout for this cast to succeed.
      return new DialogSelectTransferFragmentBinding((ConstraintLayout) rootView, fileButton,
          fileTextView, okTitleTextView, playlistButton, playlistTextView);
    }
    // Only reached by a break; the message is built from the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
