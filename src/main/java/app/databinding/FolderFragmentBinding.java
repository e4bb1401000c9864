/*
 * Holds typed references to the views of the folder screen layout, so callers reach each view
 * through a field instead of repeated lookups. inflate builds the view tree from
 * R.layout.fragment_folder and passes it to bind. bind looks up fifteen child views by id in a
 * fixed order. It then either returns an immutable binding with every field filled, or throws
 * naming the first id it could not find. The root must be a CoordinatorLayout, and it is exposed
 * both through getRoot and through the coordinator field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.simplemobiletools.commons.views.Breadcrumbs;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import branoro.de.wearmedia.R;

public final class FolderFragmentBinding {
  /**
   * Private, so the root is reachable only through getRoot; it is the same object as the
   * coordinator field.
   */
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and non-null once bind returns, because bind throws rather
   * than build a binding with a missing view.
   */
  public final Breadcrumbs breadcrumbs;

  public final MaterialCardView folderCreateButton;

  public final MyRecyclerView folderRecyclerView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same
   * instance that getRoot returns.
   */
  public final CoordinatorLayout coordinator;

  public final MaterialCardView folderUpButton;

  public final AppBarLayout folderWidgetActionbar;

  public final FastScroller itemsFastscroller;

  public final MyTextView itemsPlaceholder;

  public final MyTextView itemsPlaceholder2;

  public final RelativeLayout itemsWrapper;

  public final CollapsingToolbarLayout widgetCollapsingToolbar;

  public final ImageView widgetMenuImageView;

  public final TextView widgetTitleTextView;

  public final Toolbar widgetToolbar;

  public final ImageView widgetToolbarImage;

  public final RelativeLayout widgetToolbarLinearLayout;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked every argument for null.
   */
  private FolderFragmentBinding(CoordinatorLayout rootView,
      Breadcrumbs breadcrumbs, MaterialCardView folderCreateButton,
      MyRecyclerView folderRecyclerView, CoordinatorLayout coordinator,
      MaterialCardView folderUpButton, AppBarLayout folderWidgetActionbar,
      FastScroller itemsFastscroller, MyTextView itemsPlaceholder,
      MyTextView itemsPlaceholder2, RelativeLayout itemsWrapper,
      CollapsingToolbarLayout widgetCollapsingToolbar,
      ImageView widgetMenuImageView, TextView widgetTitleTextView,
      Toolbar widgetToolbar, ImageView widgetToolbarImage,
      RelativeLayout widgetToolbarLinearLayout) {
    this.rootView = rootView;
    this.breadcrumbs = breadcrumbs;
    this.folderCreateButton = folderCreateButton;
    this.folderRecyclerView = folderRecyclerView;
    this.coordinator = coordinator;
    this.folderUpButton = folderUpButton;
    this.folderWidgetActionbar = folderWidgetActionbar;
    this.itemsFastscroller = itemsFastscroller;
    this.itemsPlaceholder = itemsPlaceholder;
    this.itemsPlaceholder2 = itemsPlaceholder2;
    this.itemsWrapper = itemsWrapper;
    this.widgetCollapsingToolbar = widgetCollapsingToolbar;
    this.widgetMenuImageView = widgetMenuImageView;
    this.widgetTitleTextView = widgetTitleTextView;
    this.widgetToolbar = widgetToolbar;
    this.widgetToolbarImage = widgetToolbarImage;
    this.widgetToolbarLinearLayout = widgetToolbarLinearLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off and attaches afterwards. The parent, when given, still
   * supplies layout parameters for the root, and the method always returns the inflated root
   * rather than the parent. parent may be null only when attachToParent is false; otherwise
   * parent.addView fails with a NullPointerException.
   */
  public static FolderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a layout lacking any
    // expected id throws here.
    return bind(root);
  }

  /**
   * Takes an already inflated view and resolves each field from it. A root that is not a
   * CoordinatorLayout fails with ClassCastException, but only after the first three lookups
   * succeed, because the cast comes after them.
   */
  public static FolderFragmentBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. Only the
    // return at the end of the block skips the throw below, so reaching the code after the block
    // always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several are absent.
      id = R.id.breadcrumbs;
      Breadcrumbs breadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbs == null) {
        break missingId;
      }

      id = R.id.folderCreateButton;
      MaterialCardView folderCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (folderCreateButton == null) {
        break missingId;
      }

      id = R.id.folderRecyclerView;
      MyRecyclerView folderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerView == null) {
        break missingId;
      }

      // The root itself becomes the coordinator field, and this cast is where a root of another
      // type fails.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.folderUpButton;
      MaterialCardView folderUpButton = ViewBindings.findChildViewById(rootView, id);
      if (folderUpButton == null) {
        break missingId;
      }

      id = R.id.folderWidgetActionbar;
      AppBarLayout folderWidgetActionbar = ViewBindings.findChildViewById(rootView, id);
      if (folderWidgetActionbar == null) {
        break missingId;
      }

      id = R.id.items_fastscroller;
      FastScroller itemsFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (itemsFastscroller == null) {
        break missingId;
      }

      id = R.id.items_placeholder;
      MyTextView itemsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemsPlaceholder == null) {
        break missingId;
      }

      id = R.id.items_placeholder_2;
      MyTextView itemsPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (itemsPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.items_wrapper;
      RelativeLayout itemsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemsWrapper == null) {
        break missingId;
      }

      id = R.id.widgetCollapsingToolbar;
      CollapsingToolbarLayout widgetCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.widgetMenuImageView;
      ImageView widgetMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (widgetMenuImageView == null) {
        break missingId;
      }

      id = R.id.widgetTitleTextView;
      TextView widgetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleTextView == null) {
        break missingId;
      }

      id = R.id.widgetToolbar;
      Toolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      id = R.id.widgetToolbarImage;
      ImageView widgetToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarImage == null) {
        break missingId;
      }

      id = R.id.widgetToolbarLinearLayout;
      RelativeLayout widgetToolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbarLinearLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and coordinator end up
      // referencing the same object.
      return new FolderFragmentBinding((CoordinatorLayout) rootView, breadcrumbs, folderCreateButton,
          folderRecyclerView, coordinator, folderUpButton, folderWidgetActionbar, itemsFastscroller,
          itemsPlaceholder, itemsPlaceholder2, itemsWrapper, widgetCollapsingToolbar,
          widgetMenuImageView, widgetTitleTextView, widgetToolbar, widgetToolbarImage,
          widgetToolbarLinearLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if breadcrumbs, folderCreateButton and folderRecyclerView are found but
    // folderUpButton is not, id holds R.id.folderUpButton at the break and the message ends in
    // id/folderUpButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
