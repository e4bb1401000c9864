/*
 * Binds the what's-new dialog layout, dialog_whats_new_fragment, to its OK button, text, title and
 * scroll container. inflate creates the tree and passes the root to bind. bind resolves the four
 * children in order and throws naming the first one that is absent. The root must be a
 * LinearLayout for the final cast in bind to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class WhatsNewDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dialog's OK button, found under the id dialogOkButton.
   */
  @NonNull
  public final MaterialButton dialogOkButton;

  /**
   * Found under the id dialogOkTextTextView.
   */
  @NonNull
  public final TextView dialogOkText;

  /**
   * Found under the id dialogOkTitleTextView.
   */
  @NonNull
  public final TextView dialogOkTitle;

  @NonNull
  public final ScrollView scrollView;

  private WhatsNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogOkButton, @NonNull TextView dialogOkText,
      @NonNull TextView dialogOkTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogOkButton = dialogOkButton;
    this.dialogOkText = dialogOkText;
    this.dialogOkTitle = dialogOkTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound; it is added to parent only
    // below, and only on request.
    View root = inflater.inflate(R.layout.dialog_whats_new_fragment, parent, false);
    // A null parent is valid only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each lookup stores its id first; breaking out on null leaves id pointing at the first
    // missing view, in the order button, text, title, scroll view.
    missingId: {
      id = R.id.dialogOkButton;
      MaterialButton dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialogOkTextTextView;
      TextView dialogOkText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkText == null) {
        break missingId;
      }

      id = R.id.dialogOkTitleTextView;
      TextView dialogOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WhatsNewDialogBinding((LinearLayout) rootView, dialogOkButton, dialogOkText,
          dialogOkTitle, scrollView);
    }
    // Only reached through a break; the id's package:id/name string goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
