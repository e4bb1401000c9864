/*
 * View binding for a dialog layout with an ad frame, a recycler view and a title text. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and passes it
 * to bind, which looks up the three children and either builds the binding or throws naming the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import branoro.de.wearmedia.R;

public final class CustomDialogRecyclerViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adFrameLayout;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  private CustomDialogRecyclerViewBinding(ConstraintLayout rootView,
      FrameLayout adFrameLayout, RecyclerView recyclerView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomDialogRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the manual addView below controls attachment; parent
    // must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.custom_dialog_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDialogRecyclerViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Field names differ from the ids: adFrameLayout comes from contextMenuAdFrameLayout, and
      // likewise for the other two.
      id = R.id.contextMenuAdFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.contextMenuRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contextMenuTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CustomDialogRecyclerViewBinding((ConstraintLayout) rootView, adFrameLayout,
          recyclerView, titleTextView);
    }
    // id still holds the lookup that failed; if the recycler view is missing, the message names
    // contextMenuRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
