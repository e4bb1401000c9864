/*
 * Builds a typed holder for every view in the premium-fragment layout, so callers reach each view
 * through a final field instead of repeating id lookups. inflate creates the tree from
 * R.layout.fragment_premium, adds it to a parent if asked, and hands the new tree to bind. bind
 * can also be called directly on a tree that already exists. It looks up thirty-two child views by
 * id in a fixed order and passes them, with the ScrollView root, to the private constructor only
 * when all of them are found. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import branoro.de.wearmedia.R;
import androidx.viewbinding.ViewBindings;

public final class PremiumFragmentBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot. bind casts its
   * argument to ScrollView, so a layout with another root type fails with ClassCastException, and
   * only after all the lookups have succeeded.
   */
  private final ScrollView rootView;

  public final View monthBottom;

  public final Button premiumAdRewardButton;

  /**
   * A ConstraintLayout Barrier is a helper that sits at the outer edge of the views it references.
   * It is held here like any other view, so bind must find it too.
   */
  public final Barrier premiumBarrier;

  public final Button premiumConsumeAllButton;

  public final CheckBox premiumConsumeDirectlyCheckBox;

  public final Button premiumContactButton;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all the views it references,
   * so changing this one field changes several views at once.
   */
  public final Group premiumDebugGroup;

  public final Button premiumDebugInAppButton;

  public final TextView premiumDebugInAppOwnedTextView;

  public final CheckBox premiumDontAckCheckBox;

  public final Button premiumInAppButton;

  public final TextView premiumInAppInfoTextView;

  public final TextView premiumInAppOwnedTextView;

  public final View premiumInAppView;

  public final TextView premiumInfoTextView;

  public final TextView premiumMonthlyInfoTextView;

  public final Button premiumMoreAppsButton;

  public final Barrier premiumPaymentBarrier;

  public final View premiumPaymentView;

  public final Button premiumRateButton;

  /**
   * bind looks this view up below the ScrollView root, so it is a descendant and not the same
   * object that getRoot returns.
   */
  public final ConstraintLayout premiumRootLayout;

  public final Button premiumShareButton;

  public final Button premiumSubMonthlyButton;

  public final TextView premiumSubMonthlyOwnedTextView;

  public final View premiumSubMonthlyView;

  public final Button premiumSubYearlyButton;

  public final TextView premiumSubYearlyOwnedTextView;

  public final View premiumSubYearlyView;

  public final TextView premiumTitleTextView;

  public final TextView premiumVersionTextView;

  public final TextView premiumYearlyInfoTextView;

  public final Button premiumYoutubeButton;

  /**
   * Private so that instances come only from bind, which checks every argument first. Each
   * parameter is stored unchanged in the field of the same name.
   */
  private PremiumFragmentBinding(ScrollView rootView, View monthBottom,
      Button premiumAdRewardButton, Barrier premiumBarrier,
      Button premiumConsumeAllButton, CheckBox premiumConsumeDirectlyCheckBox,
      Button premiumContactButton, Group premiumDebugGroup,
      Button premiumDebugInAppButton, TextView premiumDebugInAppOwnedTextView,
      CheckBox premiumDontAckCheckBox, Button premiumInAppButton,
      TextView premiumInAppInfoTextView, TextView premiumInAppOwnedTextView,
      View premiumInAppView, TextView premiumInfoTextView,
      TextView premiumMonthlyInfoTextView, Button premiumMoreAppsButton,
      Barrier premiumPaymentBarrier, View premiumPaymentView,
      Button premiumRateButton, ConstraintLayout premiumRootLayout,
      Button premiumShareButton, Button premiumSubMonthlyButton,
      TextView premiumSubMonthlyOwnedTextView, View premiumSubMonthlyView,
      Button premiumSubYearlyButton, TextView premiumSubYearlyOwnedTextView,
      View premiumSubYearlyView, TextView premiumTitleTextView,
      TextView premiumVersionTextView, TextView premiumYearlyInfoTextView,
      Button premiumYoutubeButton) {
    this.rootView = rootView;
    this.monthBottom = monthBottom;
    this.premiumAdRewardButton = premiumAdRewardButton;
    this.premiumBarrier = premiumBarrier;
    this.premiumConsumeAllButton = premiumConsumeAllButton;
    this.premiumConsumeDirectlyCheckBox = premiumConsumeDirectlyCheckBox;
    this.premiumContactButton = premiumContactButton;
    this.premiumDebugGroup = premiumDebugGroup;
    this.premiumDebugInAppButton = premiumDebugInAppButton;
    this.premiumDebugInAppOwnedTextView = premiumDebugInAppOwnedTextView;
    this.premiumDontAckCheckBox = premiumDontAckCheckBox;
    this.premiumInAppButton = premiumInAppButton;
    this.premiumInAppInfoTextView = premiumInAppInfoTextView;
    this.premiumInAppOwnedTextView = premiumInAppOwnedTextView;
    this.premiumInAppView = premiumInAppView;
    this.premiumInfoTextView = premiumInfoTextView;
    this.premiumMonthlyInfoTextView = premiumMonthlyInfoTextView;
    this.premiumMoreAppsButton = premiumMoreAppsButton;
    this.premiumPaymentBarrier = premiumPaymentBarrier;
    this.premiumPaymentView = premiumPaymentView;
    this.premiumRateButton = premiumRateButton;
    this.premiumRootLayout = premiumRootLayout;
    this.premiumShareButton = premiumShareButton;
    this.premiumSubMonthlyButton = premiumSubMonthlyButton;
    this.premiumSubMonthlyOwnedTextView = premiumSubMonthlyOwnedTextView;
    this.premiumSubMonthlyView = premiumSubMonthlyView;
    this.premiumSubYearlyButton = premiumSubYearlyButton;
    this.premiumSubYearlyOwnedTextView = premiumSubYearlyOwnedTextView;
    this.premiumSubYearlyView = premiumSubYearlyView;
    this.premiumTitleTextView = premiumTitleTextView;
    this.premiumVersionTextView = premiumVersionTextView;
    this.premiumYearlyInfoTextView = premiumYearlyInfoTextView;
    this.premiumYoutubeButton = premiumYoutubeButton;
  }

  /**
   * Returns the ScrollView that bind received. When inflate was used, this is the freshly inflated
   * tree, attached to the parent only if attachToParent was true.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the premium layout and binds it. When attachToParent is true, parent must be
   * non-null, because the new root is added to it with addView.
   */
  public static PremiumFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout parameters for the root.
    // The call then returns the layout's own top view rather than the parent, and bind needs that
    // view as its argument.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      // Adding the view after inflating gives the same attached result as inflating straight into
      // parent, while root keeps pointing at the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated: each required id is searched below rootView, and a
   * binding is built only if all thirty-two are present.
   */
  public static PremiumFragmentBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Every lookup sits inside this labeled block. A break skips past the return to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.monthBottom;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself,
      // so an id placed on the root view would not be found here. A root that is not a ViewGroup
      // yields null at once.
      View monthBottom = ViewBindings.findChildViewById(rootView, id);
      if (monthBottom == null) {
        // The lookups run in a fixed alphabetical order, so only the first missing view is
        // reported. With both premiumBarrier and premiumRateButton absent, the chain stops at
        // premiumBarrier and the exception names that id.
        break missingId;
      }

      id = R.id.premiumAdRewardButton;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view of
      // another class under this id throws ClassCastException before it reaches the null check.
      Button premiumAdRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdRewardButton == null) {
        break missingId;
      }

      id = R.id.premiumBarrier;
      Barrier premiumBarrier = ViewBindings.findChildViewById(rootView, id);
      if (premiumBarrier == null) {
        break missingId;
      }

      id = R.id.premiumConsumeAllButton;
      Button premiumConsumeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumConsumeAllButton == null) {
        break missingId;
      }

      id = R.id.premiumConsumeDirectlyCheckBox;
      CheckBox premiumConsumeDirectlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (premiumConsumeDirectlyCheckBox == null) {
        break missingId;
      }

      id = R.id.premiumContactButton;
      Button premiumContactButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumContactButton == null) {
        break missingId;
      }

      id = R.id.premiumDebugGroup;
      Group premiumDebugGroup = ViewBindings.findChildViewById(rootView, id);
      if (premiumDebugGroup == null) {
        break missingId;
      }

      id = R.id.premiumDebugInAppButton;
      Button premiumDebugInAppButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumDebugInAppButton == null) {
        break missingId;
      }

      id = R.id.premiumDebugInAppOwnedTextView;
      TextView premiumDebugInAppOwnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumDebugInAppOwnedTextView == null) {
        break missingId;
      }

      id = R.id.premiumDontAckCheckBox;
      CheckBox premiumDontAckCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (premiumDontAckCheckBox == null) {
        break missingId;
      }

      id = R.id.premiumInAppButton;
      Button premiumInAppButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumInAppButton == null) {
        break missingId;
      }

      id = R.id.premiumInAppInfoTextView;
      TextView premiumInAppInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumInAppInfoTextView == null) {
        break missingId;
      }

      id = R.id.premiumInAppOwnedTextView;
      TextView premiumInAppOwnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumInAppOwnedTextView == null) {
        break missingId;
      }

      id = R.id.premiumInAppView;
      View premiumInAppView = ViewBindings.findChildViewById(rootView, id);
      if (premiumInAppView == null) {
        break missingId;
      }

      id = R.id.premiumInfoTextView;
      TextView premiumInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumInfoTextView == null) {
        break missingId;
      }

      id = R.id.premiumMonthlyInfoTextView;
      TextView premiumMonthlyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumMonthlyInfoTextView == null) {
        break missingId;
      }

      id = R.id.premiumMoreAppsButton;
      Button premiumMoreAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumMoreAppsButton == null) {
        break missingId;
      }

      id = R.id.premiumPaymentBarrier;
      Barrier premiumPaymentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (premiumPaymentBarrier == null) {
        break missingId;
      }

      id = R.id.premiumPaymentView;
      View premiumPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (premiumPaymentView == null) {
        break missingId;
      }

      id = R.id.premiumRateButton;
      Button premiumRateButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumRateButton == null) {
        break missingId;
      }

      id = R.id.premiumRootLayout;
      ConstraintLayout premiumRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumRootLayout == null) {
        break missingId;
      }

      id = R.id.premiumShareButton;
      Button premiumShareButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumShareButton == null) {
        break missingId;
      }

      id = R.id.premiumSubMonthlyButton;
      Button premiumSubMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubMonthlyButton == null) {
        break missingId;
      }

      id = R.id.premiumSubMonthlyOwnedTextView;
      TextView premiumSubMonthlyOwnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubMonthlyOwnedTextView == null) {
        break missingId;
      }

      id = R.id.premiumSubMonthlyView;
      View premiumSubMonthlyView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubMonthlyView == null) {
        break missingId;
      }

      id = R.id.premiumSubYearlyButton;
      Button premiumSubYearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubYearlyButton == null) {
        break missingId;
      }

      id = R.id.premiumSubYearlyOwnedTextView;
      TextView premiumSubYearlyOwnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubYearlyOwnedTextView == null) {
        break missingId;
      }

      id = R.id.premiumSubYearlyView;
      View premiumSubYearlyView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubYearlyView == null) {
        break missingId;
      }

      id = R.id.premiumTitleTextView;
      TextView premiumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleTextView == null) {
        break missingId;
      }

      id = R.id.premiumVersionTextView;
      TextView premiumVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumVersionTextView == null) {
        break missingId;
      }

      id = R.id.premiumYearlyInfoTextView;
      TextView premiumYearlyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlyInfoTextView == null) {
        break missingId;
      }

      id = R.id.premiumYoutubeButton;
      Button premiumYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumYoutubeButton == null) {
        break missingId;
      }

      // Reached only when none of the thirty-two lookups returned null. The ScrollView cast is the
      // one check left, and it throws ClassCastException for any other root type.
      return new PremiumFragmentBinding((ScrollView) rootView, monthBottom, premiumAdRewardButton,
          premiumBarrier, premiumConsumeAllButton, premiumConsumeDirectlyCheckBox,
          premiumContactButton, premiumDebugGroup, premiumDebugInAppButton,
          premiumDebugInAppOwnedTextView, premiumDontAckCheckBox, premiumInAppButton,
          premiumInAppInfoTextView, premiumInAppOwnedTextView, premiumInAppView, premiumInfoTextView,
          premiumMonthlyInfoTextView, premiumMoreAppsButton, premiumPaymentBarrier,
          premiumPaymentView, premiumRateButton, premiumRootLayout, premiumShareButton,
          premiumSubMonthlyButton, premiumSubMonthlyOwnedTextView, premiumSubMonthlyView,
          premiumSubYearlyButton, premiumSubYearlyOwnedTextView, premiumSubYearlyView,
          premiumTitleTextView, premiumVersionTextView, premiumYearlyInfoTextView,
          premiumYoutubeButton);
    }
    // id now holds the first missing id. getResourceName turns it into the full package:type/entry
    // name so the message identifies the view, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind or inflate, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
