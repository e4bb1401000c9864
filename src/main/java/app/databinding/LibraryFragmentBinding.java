/*
 * Binds the library screen layout R.layout.fragment_library to typed fields. inflate builds the
 * tree and hands it to bind. bind resolves thirteen child views by id, including two Guideline
 * views, a TabLayout and a ViewPager2. It either returns a complete binding or throws naming the
 * first id it could not find. No coordinator field is kept, so the CoordinatorLayout root is
 * reachable only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import branoro.de.wearmedia.R;

public final class LibraryFragmentBinding {
  /**
   * The only route to the root, since this binding has no coordinator alias for it.
   */
  private final CoordinatorLayout rootView;

  /**
   * Guidelines are required like any other child, so a layout without either guideline fails bind
   * even though guidelines draw nothing.
   */
  public final Guideline guidelineHorizontal75;

  public final Guideline guidelineVertical75;

  public final AppBarLayout libraryAppBarLayout;

  public final CollapsingToolbarLayout libraryCollapsingToolbar;

  public final SwitchCompat libraryFileBrowserSwitch;

  public final TextView libraryFileBrowserSwitchTextView;

  public final ImageView libraryMenuImageView;

  public final TabLayout libraryTabLayout;

  public final TextView libraryTitleTextView;

  public final Toolbar libraryToolbar;

  public final ImageView libraryToolbarImage;

  public final RelativeLayout libraryToolbarLinearLayout;

  public final ViewPager2 libraryViewPager;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private LibraryFragmentBinding(CoordinatorLayout rootView,
      Guideline guidelineHorizontal75, Guideline guidelineVertical75,
      AppBarLayout libraryAppBarLayout,
      CollapsingToolbarLayout libraryCollapsingToolbar,
      SwitchCompat libraryFileBrowserSwitch,
      TextView libraryFileBrowserSwitchTextView,
      ImageView libraryMenuImageView, TabLayout libraryTabLayout,
      TextView libraryTitleTextView, Toolbar libraryToolbar,
      ImageView libraryToolbarImage, RelativeLayout libraryToolbarLinearLayout,
      ViewPager2 libraryViewPager) {
    this.rootView = rootView;
    this.guidelineHorizontal75 = guidelineHorizontal75;
    this.guidelineVertical75 = guidelineVertical75;
    this.libraryAppBarLayout = libraryAppBarLayout;
    this.libraryCollapsingToolbar = libraryCollapsingToolbar;
    this.libraryFileBrowserSwitch = libraryFileBrowserSwitch;
    this.libraryFileBrowserSwitchTextView = libraryFileBrowserSwitchTextView;
    this.libraryMenuImageView = libraryMenuImageView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryTitleTextView = libraryTitleTextView;
    this.libraryToolbar = libraryToolbar;
    this.libraryToolbarImage = libraryToolbarImage;
    this.libraryToolbarLinearLayout = libraryToolbarLinearLayout;
    this.libraryViewPager = libraryViewPager;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. The root is inflated unattached so the
   * parent can supply its layout parameters, and it is then added with parent.addView when
   * requested.
   */
  public static LibraryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout only in the final constructor call. So a wrong root type
   * is reported by ClassCastException only after all thirteen lookups succeed, and any missing
   * child is reported first.
   */
  public static LibraryFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup leaves id naming the missing view; only the return at the end of the
    // block avoids the throw that follows it.
    missingId: {
      // Order matters for error reporting: the first absent id in this sequence is the one named,
      // even if later ones are also absent.
      id = R.id.guidelineHorizontal75;
      Guideline guidelineHorizontal75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal75 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical75;
      Guideline guidelineVertical75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical75 == null) {
        break missingId;
      }

      id = R.id.libraryAppBarLayout;
      AppBarLayout libraryAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryAppBarLayout == null) {
        break missingId;
      }

      id = R.id.libraryCollapsingToolbar;
      CollapsingToolbarLayout libraryCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (libraryCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.libraryFileBrowserSwitch;
      SwitchCompat libraryFileBrowserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (libraryFileBrowserSwitch == null) {
        break missingId;
      }

      id = R.id.libraryFileBrowserSwitchTextView;
      TextView libraryFileBrowserSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (libraryFileBrowserSwitchTextView == null) {
        break missingId;
      }

      id = R.id.libraryMenuImageView;
      ImageView libraryMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (libraryMenuImageView == null) {
        break missingId;
      }

      id = R.id.libraryTabLayout;
      TabLayout libraryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.libraryTitleTextView;
      TextView libraryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (libraryTitleTextView == null) {
        break missingId;
      }

      id = R.id.libraryToolbar;
      Toolbar libraryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (libraryToolbar == null) {
        break missingId;
      }

      id = R.id.libraryToolbarImage;
      ImageView libraryToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (libraryToolbarImage == null) {
        break missingId;
      }

      id = R.id.libraryToolbarLinearLayout;
      RelativeLayout libraryToolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryToolbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.libraryViewPager;
      ViewPager2 libraryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (libraryViewPager == null) {
        break missingId;
      }

      // The single cast of the root in this method; a root of any other type fails here.
      return new LibraryFragmentBinding((CoordinatorLayout) rootView, guidelineHorizontal75,
          guidelineVertical75, libraryAppBarLayout, libraryCollapsingToolbar,
          libraryFileBrowserSwitch, libraryFileBrowserSwitchTextView, libraryMenuImageView,
          libraryTabLayout, libraryTitleTextView, libraryToolbar, libraryToolbarImage,
          libraryToolbarLinearLayout, libraryViewPager);
    }
    // Example: if every lookup succeeds except libraryViewPager, id is R.id.libraryViewPager at
    // the break, and the message ends in id/libraryViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
