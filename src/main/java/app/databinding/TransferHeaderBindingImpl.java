/*
 * Applies a TransferMedia to the transfer header views through a dirty-flag rebind cycle.
 * setViewModel and invalidateAll set bits in mDirtyFlags under this instance's lock and request a
 * rebind. executeBindings later takes and clears those bits atomically, then runs three
 * BindingAdapters calls when a relevant bit is set. The private constructor maps the inflated
 * views into the superclass fields and triggers the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media2.TransferMedia;
import app.transfer.BindingAdapters;
import branoro.de.wearmedia.R;

public class TransferHeaderBindingImpl extends TransferHeaderBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps ids of views that carry no binding expression to slots in the array built by
    // mapBindings. Here that means slots 4 and 5, which feed the gradient view and the arrow
    // image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transferItemHeaderTopGradient, 4);
    sViewsWithIds.put(R.id.headerArrowImageView, 5);
  }

  /**
   * Bit 0 (0x1) marks a changed item; bit 2 (0x4) is the full-invalidate bit. The initial -1 sets
   * every bit, so hasPendingBindings is true before the first bind.
   */
  private long mDirtyFlags = -1L;

  public TransferHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the number of slots: 0 to 3 for the views the layout marks for binding, 4 and 5 for the
    // views in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to zero under the lock means a setViewModel that runs during the bind
    // sets a fresh bit and triggers another pass, rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TransferMedia item = this.item;
    // 0x5 covers both the item bit and the invalidate bit. After invalidateAll the flags are 4,
    // and 4 & 5 = 4, so the adapters run. After setViewModel the flags are 1, and 1 & 5 = 1, so
    // they run again with the new item, which may be null.
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.setTitle(this.titleTextView, item);
        BindingAdapters.setHeaderType(this.subtitleTextView, item);
        BindingAdapters.setDestinationText(this.statusTextView, item);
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
            // Overwrites the flags rather than OR-ing, which leaves only the invalidate bit set;
            // it is enough because executeBindings tests a mask that includes it.
            mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable fields are registered, so no change callback
    // leads to a rebind.
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 2 is the binding id of the item variable
      if (2 == variableId) {
          // Throws ClassCastException if the value is not a TransferMedia; any other variable id
          // is declined with false.
          setViewModel((TransferMedia) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TransferMedia item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with the same id 2 that setVariable accepts, then schedules
    // executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * flag bit assignments
   * flag 0 (0x1L): item
   */
  private TransferHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Array slots 0 to 5 are passed in the superclass constructor's parameter order: arrow 5,
    // title 3, subtitle 2, status 1, root 0, gradient 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        );
    // These views carried binding tags from the layout; clearing them leaves those tags free for
    // other use once the views have been mapped.
    this.titleTextView.setTag(null);
    this.subtitleTextView.setTag(null);
    this.statusTextView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
      // Sets the invalidate bit so that the first executeBindings fills all three text views.
      invalidateAll();
  }
}
