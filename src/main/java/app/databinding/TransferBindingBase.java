/*
 * Declares the data-binding holder for the transfer layout: an abstract ViewDataBinding subclass
 * with one final field per view and a protected TransferState slot. A subclass resolves the views,
 * passes them in through the constructor in a fixed parameter order, and supplies setViewModel,
 * which decides what happens to the stored TransferState. The first three constructor arguments go
 * straight to ViewDataBinding, which uses them for the binding component, the root view and the
 * number of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.transfer.TransferState;

/**
 * Abstract because ViewDataBinding's binding hooks, such as executeBindings, and setViewModel are
 * left to a subclass to implement.
 */
public abstract class TransferBindingBase extends ViewDataBinding {

  public final Guideline guidelineButton;

  public final Guideline guidelineHorizontal25;

  public final Guideline guidelineHorizontal75;

  public final Guideline guidelineVertical25;

  public final Guideline guidelineVertical5;

  public final Guideline guidelineVertical75;

  public final Button transferAddButton;

  public final AppBarLayout transferAppBarLayout;

  public final TextView transferAverageTextView;

  public final TextView transferAverageValueTextView;

  public final CollapsingToolbarLayout transferCollapsingToolbar;

  public final ImageView transferMenuImageView;

  public final TextView transferRamTextView;

  public final TextView transferRamValueTextView;

  public final TextView transferRateTextView;

  public final TextView transferRateValueTextView;

  public final RecyclerView transferRecyclerView;

  /**
   * The root of the transfer layout arrives here as a CoordinatorLayout.
   * TransferFragmentBindingImpl fills it from slot 0 of its lookup array.
   */
  public final CoordinatorLayout transferRootLayout;

  public final Button transferStartButton;

  public final Button transferStopButton;

  public final SwipeRefreshLayout transferSwipeRefreshLayout;

  public final SwitchCompat transferSwitch;

  public final TextView transferSwitchTextView;

  public final Toolbar transferToolbar;

  public final ImageView transferToolbarImage;

  public final RelativeLayout transferToolbarLinearLayout;

  public final TextView transferWatchTextView;

  public final TextView transferWatchValueTextView;

  /**
   * Protected and not final so that a subclass's setViewModel can store the value. It starts as
   * null, and nothing in this class reads it.
   */
  protected TransferState viewModel;

  /**
   * Every view argument is stored as given. The parameter order must match the order in which the
   * subclass passes views, because many parameters share a type, so a swap would still compile but
   * wire up the wrong view.
   */
  protected TransferBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineButton, Guideline guidelineHorizontal25, Guideline guidelineHorizontal75, Guideline guidelineVertical25, Guideline guidelineVertical5, Guideline guidelineVertical75, Button transferAddButton, AppBarLayout transferAppBarLayout, TextView transferAverageTextView, TextView transferAverageValueTextView, CollapsingToolbarLayout transferCollapsingToolbar, ImageView transferMenuImageView, TextView transferRamTextView, TextView transferRamValueTextView, TextView transferRateTextView, TextView transferRateValueTextView, RecyclerView transferRecyclerView, CoordinatorLayout transferRootLayout, Button transferStartButton, Button transferStopButton, SwipeRefreshLayout transferSwipeRefreshLayout, SwitchCompat transferSwitch, TextView transferSwitchTextView, Toolbar transferToolbar, ImageView transferToolbarImage, RelativeLayout transferToolbarLinearLayout, TextView transferWatchTextView, TextView transferWatchValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineButton = guidelineButton;
    this.guidelineHorizontal25 = guidelineHorizontal25;
    this.guidelineHorizontal75 = guidelineHorizontal75;
    this.guidelineVertical25 = guidelineVertical25;
    this.guidelineVertical5 = guidelineVertical5;
    this.guidelineVertical75 = guidelineVertical75;
    this.transferAddButton = transferAddButton;
    this.transferAppBarLayout = transferAppBarLayout;
    this.transferAverageTextView = transferAverageTextView;
    this.transferAverageValueTextView = transferAverageValueTextView;
    this.transferCollapsingToolbar = transferCollapsingToolbar;
    this.transferMenuImageView = transferMenuImageView;
    this.transferRamTextView = transferRamTextView;
    this.transferRamValueTextView = transferRamValueTextView;
    this.transferRateTextView = transferRateTextView;
    this.transferRateValueTextView = transferRateValueTextView;
    this.transferRecyclerView = transferRecyclerView;
    this.transferRootLayout = transferRootLayout;
    this.transferStartButton = transferStartButton;
    this.transferStopButton = transferStopButton;
    this.transferSwipeRefreshLayout = transferSwipeRefreshLayout;
    this.transferSwitch = transferSwitch;
    this.transferSwitchTextView = transferSwitchTextView;
    this.transferToolbar = transferToolbar;
    this.transferToolbarImage = transferToolbarImage;
    this.transferToolbarLinearLayout = transferToolbarLinearLayout;
    this.transferWatchTextView = transferWatchTextView;
    this.transferWatchValueTextView = transferWatchValueTextView;
  }

  /**
   * Implementations decide whether storing a new TransferState also schedules a rebind;
   * TransferFragmentBindingImpl only records it.
   */
  public abstract void setViewModel(TransferState viewModel);
}
