/*
 * Binds the five star cards and their images of card_grid, whose root is a merge tag. Merged views
 * have no root of their own, so inflate adds them straight into the given parent. bind then
 * searches that parent, which makes the stored root the parent. bind looks the ten ids up in a
 * fixed order (fifth, first, fourth, second, third), each card before its image, and stops at the
 * first miss.
 */
package layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import branoro.de.wearmedia.R;

/**
 * Holds the views of card_grid: the five star cards and their images, merged into the
 * fds.com.app_fds_core.ui.RatingBar that inflates it.
 */
public final class CardGridBinding {
  private final View rootView;

  public final MaterialCardView fifthCard;

  public final ImageView fifthImage;

  public final MaterialCardView firstCard;

  public final ImageView firstImage;

  public final MaterialCardView fourthCard;

  public final ImageView fourthImage;

  public final MaterialCardView secondCard;

  public final ImageView secondImage;

  public final MaterialCardView thirdCard;

  public final ImageView thirdImage;

  /**
   * Constructor arguments follow the same order as the lookups in bind. The root is not cast, so
   * any View works as root.
   */
  private CardGridBinding(View rootView,
      MaterialCardView fifthCard,
      ImageView fifthImage,
      MaterialCardView firstCard,
      ImageView firstImage,
      MaterialCardView fourthCard,
      ImageView fourthImage,
      MaterialCardView secondCard,
      ImageView secondImage,
      MaterialCardView thirdCard,
      ImageView thirdImage) {
    this.rootView = rootView;
    this.fifthCard = fifthCard;
    this.fifthImage = fifthImage;
    this.firstCard = firstCard;
    this.firstImage = firstImage;
    this.fourthCard = fourthCard;
    this.fourthImage = fourthImage;
    this.secondCard = secondCard;
    this.secondImage = secondImage;
    this.thirdCard = thirdCard;
    this.thirdImage = thirdImage;
  }

  /**
   * The parent the layout was merged into.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so it is always inflated into the given, non-null parent.
   */
  public static CardGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front so a null parent fails with a NullPointerException that names it, rather
    // than failing inside LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the merged children to it, so no
    // separate attach step follows.
    inflater.inflate(R.layout.card_grid, parent);
    // bind receives the parent, the only view that holds the merged children.
    return bind(parent);
  }

  /**
   * Throws NullPointerException naming the first missing child.
   */
  public static CardGridBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Any break from this block skips the return below, so the code after it runs only when a
    // lookup returned null.
    missingId: {
      id = R.id.fifthCard;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.firstCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.fourthCard;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // All ten lookups succeeded. No cast is needed because the root field is a plain View.
      return new CardGridBinding(rootView, fifthCard, fifthImage, firstCard, firstImage, fourthCard, fourthImage, secondCard, secondImage, thirdCard, thirdImage);
    }
    // id is the last id assigned, so it names the failing view. If secondImage is missing, the
    // first seven lookups succeed and the message names secondImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
