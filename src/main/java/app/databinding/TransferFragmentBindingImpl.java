/*
 * Concrete binding for the transfer fragment layout. A static table maps 27 view ids to slots,
 * ViewDataBinding.mapBindings fills a 28-slot array from the root tree, and the private
 * constructor casts each slot to its type and passes it to TransferBindingBase. After construction
 * the binding tags the root and marks itself dirty, and the next rebind calls executeBindings,
 * which only clears the flags because no expressions are bound. mDirtyFlags is the one piece of
 * shared state, and every access to it after initialization holds the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.transfer.TransferState;

public class TransferFragmentBindingImpl extends TransferBindingBase {

  /**
   * Slot 0 is not listed, and the constructor reads the root from it. Slots 1 to 27 are indexes
   * into the bindings array; for example, guidelineButton maps to 24 and so is read from
   * bindings[24].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferAppBarLayout, 1);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferCollapsingToolbar, 2);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferToolbarLinearLayout, 3);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferToolbarImage, 4);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineHorizontal25, 5);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineHorizontal75, 6);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineVertical25, 7);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineVertical5, 8);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineVertical75, 9);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferWatchTextView, 10);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferWatchValueTextView, 11);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferRamTextView, 12);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferRamValueTextView, 13);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferRateTextView, 14);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferRateValueTextView, 15);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferAverageTextView, 16);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferAverageValueTextView, 17);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferSwitchTextView, 18);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferSwitch, 19);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferToolbar, 20);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferMenuImageView, 21);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferSwipeRefreshLayout, 22);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferRecyclerView, 23);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.guidelineButton, 24);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferStartButton, 25);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferStopButton, 26);
    sViewsWithIds.put(branoro.de.wearmedia.R.id.transferAddButton, 27);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll replaces it with 0x2 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public TransferFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 28 is the size of the bindings array: slot 0 plus the 27 ids in sViewsWithIds. A view whose
    // id is missing from the layout leaves its slot null, so the matching field becomes null
    // instead of causing an exception.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private TransferFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed as the field count means no observable fields are tracked, which fits
    // onFieldChange always returning false. Each cast slot lines up with one parameter of the base
    // constructor; for example, bindings[24] becomes guidelineButton and bindings[0] becomes
    // transferRootLayout.
    super(bindingComponent, root, 0
        , (Guideline) bindings[24]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (Guideline) bindings[9]
        , (Button) bindings[27]
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (CollapsingToolbarLayout) bindings[2]
        , (ImageView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (RecyclerView) bindings[23]
        , (CoordinatorLayout) bindings[0]
        , (Button) bindings[25]
        , (Button) bindings[26]
        , (SwipeRefreshLayout) bindings[22]
        , (SwitchCompat) bindings[19]
        , (TextView) bindings[18]
        , (Toolbar) bindings[20]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
    );
    // Clears the root's plain tag. setRootTag then stores this binding on the root view, so the
    // binding can be looked up from that view later.
    this.transferRootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once even though no
    // variable has been set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is read from viewModel and nothing is written to the views. Resetting the flags to
      // 0 is the whole rebind, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings rather than running it now, so hasPendingBindings
    // stays true until that scheduled pass clears the flags.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 2 is the binding id of the viewModel variable, as in TransferStatusBindingImpl.
    if (2 == variableId) {
      // A value of another type throws ClassCastException here rather than returning false.
      setViewModel((TransferState) variable);
    } else {
      // An unknown id returns false, which tells the caller that this binding has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TransferState viewModel) {
    // Only stores the reference. mDirtyFlags is not changed and no rebind is requested, so the
    // views stay as they are.
    this.viewModel = viewModel;
  }
}
