/*
 * Binds the rating dialog's five children to typed fields under a LinearLayout root: the star bar,
 * submit button, message, title and smiley. There is no inflate here, so the caller inflates the
 * layout and passes its root to bind. bind tries each id in turn inside a labelled block. Reaching
 * the return means all five were found; any miss leaves id set to the failing lookup for the error
 * message.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import branoro.de.wearmedia.R;
import fds.com.app_fds_core.ui.RatingBar;

/**
 * Holds the views of rating_dialog: the smiley, title, message, star bar and submit button of
 * RatingDialogFragment.
 */
public final class RatingDialogBinding {
  private final LinearLayout rootView;

  public final RatingBar dialogRatingBar;

  public final MaterialButton dialogRatingButton;

  public final TextView dialogRatingMessageTextView;

  public final TextView dialogRatingTitleTextView;

  public final ImageView smiley;

  private RatingDialogBinding(LinearLayout rootView, RatingBar dialogRatingBar,
      MaterialButton dialogRatingButton, TextView dialogRatingMessageTextView,
      TextView dialogRatingTitleTextView, ImageView smiley) {
    this.rootView = rootView;
    this.dialogRatingBar = dialogRatingBar;
    this.dialogRatingButton = dialogRatingButton;
    this.dialogRatingMessageTextView = dialogRatingMessageTextView;
    this.dialogRatingTitleTextView = dialogRatingTitleTextView;
    this.smiley = smiley;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing child; the layout root must be a
   * LinearLayout.
   */
  public static RatingDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // returned null.
    missingId: {
      id = R.id.dialogRatingBar;
      RatingBar dialogRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingBar == null) {
        break missingId;
      }

      id = R.id.dialogRatingButton;
      MaterialButton dialogRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButton == null) {
        break missingId;
      }

      id = R.id.dialogRatingMessageTextView;
      TextView dialogRatingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogRatingTitleTextView;
      TextView dialogRatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.smiley;
      ImageView smiley = ViewBindings.findChildViewById(rootView, id);
      if (smiley == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new RatingDialogBinding((LinearLayout) rootView, dialogRatingBar, dialogRatingButton,
          dialogRatingMessageTextView, dialogRatingTitleTextView, smiley);
    }
    // id still holds the last id assigned, which is the one that failed. If the title is missing,
    // id was set to dialogRatingTitleTextView on the fourth step and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
