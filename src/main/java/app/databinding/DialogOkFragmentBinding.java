/*
 * View binding for a simple OK dialog layout: a button plus a title and a message text. inflate
 * builds the view detached, attaches it when asked, and passes it to bind, which fetches the three
 * children in order and returns the binding or throws for the first missing one.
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

public final class DialogOkFragmentBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton okButton;

  public final TextView okTextView;

  public final TextView okTitleTextView;

  private DialogOkFragmentBinding(ConstraintLayout rootView,
      MaterialButton okButton, TextView okTextView,
      TextView okTitleTextView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.okTextView = okTextView;
    this.okTitleTextView = okTitleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOkFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_ok_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOkFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialogOkButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // okTextView is read from dialogOkTextTextView.
      id = R.id.dialogOkTextTextView;
      TextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.dialogOkTitleTextView;
      TextView okTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new DialogOkFragmentBinding((ConstraintLayout) rootView, okButton, okTextView,
          okTitleTextView);
    }
    // id names the failed lookup, for example dialogOkTitleTextView when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
