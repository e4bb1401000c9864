/*
 * Binds R.layout.player_wear to typed fields. inflate builds the view tree and passes its root to
 * bind, which finds the title and the recyclerView or throws naming the first one missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.WearableRecyclerView;

import branoro.de.wearmedia.R;

/**
 * Typed handle to R.layout.player_wear, the list screen of PlayerWearActivity.
 */
public final class PlayerWearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WearableRecyclerView recyclerView;

  private PlayerWearBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull WearableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added afterwards, so the parent's layout params still
   * apply. A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PlayerWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWearBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id set to the view that was not found, so the
    // exception names that view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WearableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new PlayerWearBinding((LinearLayout) rootView, title, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
