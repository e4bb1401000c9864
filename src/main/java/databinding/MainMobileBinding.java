/*
 * Binds the main phone screen's layout to typed fields. inflate builds the layout with no parent
 * and passes it to bind. bind looks up sixteen child ids under the root and collects them in a
 * parallel View array. The private constructor then casts each slot to its field type. The id
 * array in bind and the indices in the constructor share one ordering and must be changed
 * together. If a view's type in the layout differs from its field, the constructor fails with
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import branoro.de.wearmedia.R;

/**
 * Holds the views of R.layout.main_mobile. Every field is non-null once bind returns.
 */
public final class MainMobileBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout mainCoordinatorLayout;
  public final ImageView mainBackgroundImage;
  public final BottomNavigationView mainBottomNavigationView;
  public final MaterialButton mainPhoneWatchButton;
  public final MaterialButton mainWatchInfoButton;
  public final LinearLayout mainTransferLayout;
  public final MaterialButton mainTransferConfirmButton;
  public final MaterialButton mainTransferCancelButton;
  public final ConstraintLayout miniPlayer;
  public final ImageView miniAlbumArt;
  public final ImageView miniStreamImageView;
  public final TextView miniFirstLine;
  public final TextView miniSecondLine;
  public final MaterialCardView miniFavoriteCardView;
  public final ImageView miniFavoriteButton;
  public final MaterialCardView miniPlayPauseButton;
  public final ImageView miniPlayPauseIcon;

  private MainMobileBinding(CoordinatorLayout rootView, View[] views) {
    this.rootView = rootView;
    // Not looked up by id: the coordinator is the root itself, so both fields hold the same
    // object.
    this.mainCoordinatorLayout = rootView;
    // Index i matches the i-th id in bind's array: 0 is mainBackgroundImage here, and 15 further
    // down is miniPlayPauseIcon.
    this.mainBackgroundImage = (ImageView) views[0];
    this.mainBottomNavigationView = (BottomNavigationView) views[1];
    this.mainPhoneWatchButton = (MaterialButton) views[2];
    this.mainWatchInfoButton = (MaterialButton) views[3];
    this.mainTransferLayout = (LinearLayout) views[4];
    this.mainTransferConfirmButton = (MaterialButton) views[5];
    this.mainTransferCancelButton = (MaterialButton) views[6];
    this.miniPlayer = (ConstraintLayout) views[7];
    this.miniAlbumArt = (ImageView) views[8];
    this.miniStreamImageView = (ImageView) views[9];
    this.miniFirstLine = (TextView) views[10];
    this.miniSecondLine = (TextView) views[11];
    this.miniFavoriteCardView = (MaterialCardView) views[12];
    this.miniFavoriteButton = (ImageView) views[13];
    this.miniPlayPauseButton = (MaterialCardView) views[14];
    this.miniPlayPauseIcon = (ImageView) views[15];
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MainMobileBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must put getRoot() on screen itself.
    return bind(inflater.inflate(R.layout.main_mobile, null, false));
  }

  /**
   * The ids are looked up in field order; the first one missing is reported.
   */
  public static MainMobileBinding bind(View rootView) {
    int[] ids = {R.id.mainBackgroundImage, R.id.mainBottomNavigationView, R.id.mainPhoneWatchButton,
        R.id.mainWatchInfoButton, R.id.mainTransferLayout, R.id.mainTransferConfirmButton,
        R.id.mainTransferCancelButton, R.id.miniPlayer, R.id.miniAlbumArt, R.id.miniStreamImageView,
        R.id.miniFirstLine, R.id.miniSecondLine, R.id.miniFavoriteCardView, R.id.miniFavoriteButton,
        R.id.miniPlayPauseButton, R.id.miniPlayPauseIcon};
    View[] views = new View[ids.length];
    // The loop stops at the first null slot, so later ids are never searched. With sixteen ids, a
    // missing miniPlayer (index 7) is reported and indices 8 to 15 are left unchecked.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast needs the inflated layout's top view to be a CoordinatorLayout; any other root
    // throws ClassCastException here.
    return new MainMobileBinding((CoordinatorLayout) rootView, views);
  }
}
