/*
 * Binds the menu row layout with no variables: two child views are found by id and stored in the
 * base class, and the only state is a dirty flag. The constructor maps the views, clears the root
 * layout's tag, registers on the root and calls invalidateAll, which sets the flag and requests a
 * rebind; executeBindings then clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

public class ItemMenuBindingImpl extends ItemMenuBinding  {

    /**
     * Id-to-slot table for mapBindings; slot 0 is kept for the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuIconImageView, 1);
        sViewsWithIds.put(R.id.menuTextView, 2);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Three slots: the root and the two mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Reports whether a rebind is still pending.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Nothing is bound here; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // No variables, so every id is accepted and nothing is stored.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * No local fields are observed (count 0 in the constructor), so no change marks the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
