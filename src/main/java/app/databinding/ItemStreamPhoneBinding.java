/*
 * View binding for the item_stream_phone card: a headline, a subtitle and one image under a
 * MaterialCardView root. inflate builds the card detached, attaches it when asked, and calls bind,
 * which resolves the three children in order and returns the binding or throws for the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import branoro.de.wearmedia.R;

public final class ItemStreamPhoneBinding {
  private final MaterialCardView rootView;

  public final TextView headlineTextView;

  public final ImageView phoneImageView;

  public final TextView subTextView;

  private ItemStreamPhoneBinding(MaterialCardView rootView,
      TextView headlineTextView, ImageView phoneImageView,
      TextView subTextView) {
    this.rootView = rootView;
    this.headlineTextView = headlineTextView;
    this.phoneImageView = phoneImageView;
    this.subTextView = subTextView;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemStreamPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.item_stream_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStreamPhoneBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      // Despite the field name, the image comes from playerWearListImageView, so a layout without
      // that id fails here.
      id = R.id.playerWearListImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; another root type throws ClassCastException.
      return new ItemStreamPhoneBinding((MaterialCardView) rootView, headlineTextView,
          phoneImageView, subTextView);
    }
    // If only the subtitle is absent, id is subTextView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
