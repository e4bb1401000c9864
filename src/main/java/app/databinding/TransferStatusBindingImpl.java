/*
 * Applies a TransferMedia to a transfer status row through the same dirty-flag cycle used by the
 * header binding. setViewModel and invalidateAll set bits in mDirtyFlags under this instance's
 * lock and request a rebind. executeBindings takes and clears those bits, then sets progress
 * visibility, title and subtitle through BindingAdapters. The private constructor maps the
 * inflated views into the fields of ItemTransferBinding and starts the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media2.TransferMedia;
import app.transfer.BindingAdapters;
import branoro.de.wearmedia.R;

public class TransferStatusBindingImpl extends ItemTransferBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Assigns slots 4 to 6 of the mapped array to the progress view, the artwork image and the
    // status image, which have no binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transferProgressView, 4);
    sViewsWithIds.put(R.id.transferArtImageView, 5);
    sViewsWithIds.put(R.id.transferStatusImageView, 6);
  }

  /**
   * Bit 0 (0x1) marks a changed view model; bit 1 (0x2) is the full-invalidate bit. The initial -1
   * sets every bit, so a bind is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public TransferStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: 0 to 3 for the views the layout marks for binding, 4 to 6 for the ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock lets a concurrent setViewModel set a new bit that
    // survives for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TransferMedia viewModel = this.mViewModel;
    // 0x3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the adapters
    // run; after setViewModel they are 1, and 1 & 3 = 1, so the adapters run again.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setProgressVisibility(this.progressBar, viewModel);
        BindingAdapters.setTitle(this.titleTextView, viewModel);
        BindingAdapters.setSubtitle(this.subTextView, viewModel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only bit 1 is left set, which is enough because executeBindings tests a mask that
            // includes it.
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 2 is the binding id of the view model variable
      if (2 == variableId) {
          // Throws ClassCastException for a non-TransferMedia value; any other id returns false.
          setViewModel((TransferMedia) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TransferMedia viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Uses the same variable id 2 that setVariable accepts, then schedules executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * flag bit assignments
   * flag 0 (0x1L): viewModel
   */
  private TransferStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ProgressBar) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (branoro.de.wearsync.home.view.ProgressView) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[1]
        );
    // Clearing the binding tags leaves them free for other use once the views have been mapped.
    this.progressBar.setTag(null);
    this.rootView.setTag(null);
    this.titleTextView.setTag(null);
    this.subTextView.setTag(null);
    setRootTag(root);
      // Sets the invalidate bit so the first executeBindings runs all three adapters.
      invalidateAll();
  }
}
