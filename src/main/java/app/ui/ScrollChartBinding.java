/*
 * Binds the scrolling chart layout, whose root is a ScrollView, to typed references for its
 * header, control area, chart, spinner, seek bars, switch, labels, divider and arrow. inflate
 * creates the layout and delegates to bind, or callers bind a view that is already inflated. bind
 * resolves each child by ID in a fixed order and returns a binding only when all seventeen are
 * present. Otherwise it throws with the resource name of the first missing one. getRoot exposes
 * the ScrollView for placing the content on screen.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.db.chart.view.LineChartView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import res.Ids;
import res.Layouts;

public final class ScrollChartBinding {
  /**
   * The root is a ScrollView, so the whole panel scrolls as one unit.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This field is filled from the view with Ids.bottomLayout.
   */
  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LineChartView chart;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final VerticalSeekBar firstSeekBar;

  @NonNull
  public final VerticalSeekBar secondSeekBar;

  @NonNull
  public final VerticalSeekBar thirdSeekBar;

  @NonNull
  public final VerticalSeekBar fourthSeekBar;

  @NonNull
  public final VerticalSeekBar fifthSeekBar;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * firstLabel to fifthLabel come from label1 to label5 in order.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * This field is typed only as View, so any widget with Ids.divider passes the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrow;

  /**
   * Private; bind is the only caller, and it passes only non-null references.
   */
  private ScrollChartBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout controlsLayout, @NonNull LineChartView chart,
      @NonNull AppCompatSpinner spinner, @NonNull VerticalSeekBar firstSeekBar,
      @NonNull VerticalSeekBar secondSeekBar, @NonNull VerticalSeekBar thirdSeekBar,
      @NonNull VerticalSeekBar fourthSeekBar, @NonNull VerticalSeekBar fifthSeekBar,
      @NonNull SwitchCompat toggle, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull View divider, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.controlsLayout = controlsLayout;
    this.chart = chart;
    this.spinner = spinner;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.fourthSeekBar = fourthSeekBar;
    this.fifthSeekBar = fifthSeekBar;
    this.toggle = toggle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.divider = divider;
    this.arrow = arrow;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params for that parent without adding
    // the view; addView below attaches it only when requested.
    View root = inflater.inflate(Layouts.scrollChart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollChartBinding bind(@NonNull View rootView) {
    // id lives outside the block so the failure path can report which lookup came back null.
    int id;
    // Each null lookup breaks out of this block past the return, leaving id on the view that was
    // not found.
    missingId: {
      id = Ids.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The controlsLayout field is read from Ids.bottomLayout.
      id = Ids.bottomLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = Ids.chart;
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = Ids.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The seek bars are checked from seekBar1 up to seekBar5, so the lowest missing one is
      // reported.
      id = Ids.seekBar1;
      VerticalSeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = Ids.seekBar2;
      VerticalSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = Ids.seekBar3;
      VerticalSeekBar thirdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeekBar == null) {
        break missingId;
      }

      id = Ids.seekBar4;
      VerticalSeekBar fourthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeekBar == null) {
        break missingId;
      }

      id = Ids.seekBar5;
      VerticalSeekBar fifthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeekBar == null) {
        break missingId;
      }

      id = Ids.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The order of the label lookups decides which text view lands in each label field.
      id = Ids.label1;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = Ids.label2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = Ids.label3;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = Ids.label4;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = Ids.label5;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type throws a
      // ClassCastException here.
      return new ScrollChartBinding((ScrollView) rootView, headerLayout, controlsLayout, chart,
          spinner, firstSeekBar, secondSeekBar, thirdSeekBar, fourthSeekBar, fifthSeekBar, toggle,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, divider, arrow);
    }
    // For example, if only the toggle is missing, all the lookups before it succeed and the
    // message names Ids.toggle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
