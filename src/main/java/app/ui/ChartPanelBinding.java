/*
 * Binds the chart-panel layout, whose root is a RelativeLayout, to typed references for its
 * header, chart and control views. Callers use inflate to create and bind the layout, or call bind
 * on a view that is already inflated. getRoot returns the root so it can be placed on screen. bind
 * looks up each child by resource ID in a fixed sequence and builds the binding only when all
 * twenty are found. Otherwise it throws with the name of the first ID it could not find. The
 * fields are final, so each reference stays fixed for the life of the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ChartPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView title;

  /**
   * The line chart is required like every other child; bind does nothing to configure it.
   */
  @NonNull
  public final LineChartView chart;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The five seek bars are filled from seekBar1 to seekBar5 in order, first through fifth.
   */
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
   * The labels map by position: valueLabel, minLabel, maxLabel, unitLabel and hintLabel come from
   * label1 to label5 in that order.
   */
  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * This field is typed only as View, so any widget carrying Ids.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrow;

  /**
   * Private; only bind creates instances, and only after every reference has been checked for
   * null.
   */
  private ChartPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView icon,
      @NonNull LinearLayout bottomLayout, @NonNull TextView title, @NonNull LineChartView chart,
      @NonNull LinearLayout controlsLayout, @NonNull AppCompatSpinner spinner,
      @NonNull VerticalSeekBar firstSeekBar, @NonNull VerticalSeekBar secondSeekBar,
      @NonNull VerticalSeekBar thirdSeekBar, @NonNull VerticalSeekBar fourthSeekBar,
      @NonNull VerticalSeekBar fifthSeekBar, @NonNull SwitchCompat toggle,
      @NonNull TextView valueLabel, @NonNull TextView minLabel, @NonNull TextView maxLabel,
      @NonNull TextView unitLabel, @NonNull TextView hintLabel, @NonNull View divider,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.bottomLayout = bottomLayout;
    this.title = title;
    this.chart = chart;
    this.controlsLayout = controlsLayout;
    this.spinner = spinner;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.fourthSeekBar = fourthSeekBar;
    this.fifthSeekBar = fifthSeekBar;
    this.toggle = toggle;
    this.valueLabel = valueLabel;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.unitLabel = unitLabel;
    this.hintLabel = hintLabel;
    this.divider = divider;
    this.arrow = arrow;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the inflated view layout params for that
    // parent without adding it; addView below does the attaching on request.
    View root = inflater.inflate(Layouts.chartPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartPanelBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the code after the block can still read
    // the ID of the lookup that failed.
    int id;
    // Each lookup below breaks out of this block on null. Reaching the return means every child
    // was found.
    missingId: {
      id = Ids.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // bottomLayout and controlsLayout are separate children found under their own IDs; both are
      // required.
      id = Ids.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = Ids.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.chart;
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = Ids.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = Ids.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The seek bar IDs are checked in ascending order, so if two of them are missing, the
      // lower-numbered one is named.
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

      // The label order here fixes which text view each label field receives.
      id = Ids.label1;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = Ids.label2;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = Ids.label3;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = Ids.label4;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = Ids.label5;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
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

      // The root is cast to RelativeLayout. A layout with a different root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ChartPanelBinding((RelativeLayout) rootView, headerLayout, icon, bottomLayout,
          title, chart, controlsLayout, spinner, firstSeekBar, secondSeekBar, thirdSeekBar,
          fourthSeekBar, fifthSeekBar, toggle, valueLabel, minLabel, maxLabel, unitLabel, hintLabel,
          divider, arrow);
    }
    // For example, if the chart is missing, the header, icon, bottom layout and title lookups
    // succeed, id is left at Ids.chart, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
