/*
 * Binds R.layout.player_wear_menu: inflate builds the tree, and bind requires its recyclerView. If
 * the recyclerView is missing, bind throws NullPointerException carrying the resource name of
 * R.id.recyclerView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.WearableRecyclerView;

import branoro.de.wearmedia.R;

/**
 * Typed handle to R.layout.player_wear_menu, the menu screen of PlayerWearMenuActivity.
 */
public final class PlayerWearMenuBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WearableRecyclerView recyclerView;

  private PlayerWearMenuBinding(@NonNull FrameLayout rootView,
      @NonNull WearableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWearMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerWearMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_wear_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWearMenuBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    WearableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new PlayerWearMenuBinding((FrameLayout) rootView, recyclerView);
  }
}
