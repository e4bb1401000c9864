/*
 * View binding for an error dialog layout holding a help text, an OK button and two OK texts.
 * inflate creates the layout detached, attaches it itself when asked, and hands it to bind, which
 * resolves four children in a fixed order and returns the binding or throws for the first one
 * missing.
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

public final class DialogErrorFragmentBinding {
  private final ConstraintLayout rootView;

  public final TextView helpTextView;

  public final MaterialButton okButton;

  public final TextView okTextView;

  public final TextView okTitleTextView;

  private DialogErrorFragmentBinding(ConstraintLayout rootView,
      TextView helpTextView, MaterialButton okButton,
      TextView okTextView, TextView okTitleTextView) {
    this.rootView = rootView;
    this.helpTextView = helpTextView;
    this.okButton = okButton;
    this.okTextView = okTextView;
    this.okTitleTextView = okTitleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogErrorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the addView below attaches instead, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogErrorFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialogHelpTextView;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.dialogOkButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // okTextView comes from dialogOkTextTextView, not from an id with the field's name.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogErrorFragmentBinding((ConstraintLayout) rootView, helpTextView, okButton,
          okTextView, okTitleTextView);
    }
    // Example: if the button is absent, id is dialogOkButton and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
