/*
 * Binds R.layout.equalizer to typed fields: inflate builds the view tree and hands its root to
 * bind. bind looks up backgroundView, then fragmentContainer, and throws naming the first one it
 * cannot find.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import branoro.de.wearmedia.R;

/**
 * Typed handle to R.layout.equalizer, the screen of EqualizerActivity.
 */
public final class EqualizerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private EqualizerBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id set to the view that was not found, so the
    // exception names exactly that view.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new EqualizerBinding((FrameLayout) rootView, backgroundView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
