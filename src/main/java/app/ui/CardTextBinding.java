/*
 * Binds the card-text layout to typed view references. inflate creates the layout and hands it to
 * bind, which finds the title text and image children and throws, naming the first one that is
 * absent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.Ids;
import res.Layouts;

public final class CardTextBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  private CardTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attaching happens
    // below when requested.
    View root = inflater.inflate(Layouts.cardText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then image; the first null breaks out with id left on that view, so
    // only that view is reported.
    missingId: {
      id = Ids.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The icon field is filled from the view with Ids.cardImage.
      id = Ids.cardImage;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, so it must be a MaterialCardView or a ClassCastException follows.
      return new CardTextBinding((MaterialCardView) rootView, titleText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
