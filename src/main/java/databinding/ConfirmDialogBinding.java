package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import branoro.de.wearmedia.R;

/**
 * Holds the views of confirm_dialog: the close and dismiss buttons of ConfirmDialogFragment.
 */
public final class ConfirmDialogBinding {
  private final LinearLayout rootView;

  public final MaterialButton closeButton;

  public final MaterialButton dismissButton;

  private ConfirmDialogBinding(LinearLayout rootView, MaterialButton closeButton,
      MaterialButton dismissButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the root view is returned; attaching is done by hand.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child; the layout root must be a
   * LinearLayout.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that the error below names the view that failed.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found.
      return new ConfirmDialogBinding((LinearLayout) rootView, closeButton, dismissButton);
    }
    // Resolves the failed ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "Missing required view with ID:
    // branoro.de.wearmedia:id/closeButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
