package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

/**
 * Data binding for a menu item; it has no variables, so binding only clears the dirty flag.
 */
public class ItemMenuBindingImpl extends ItemMenuBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array, with slot 0 the root, hence three slots for two
        // children.
        sViewsWithIds.put(R.id.menuIconImageView, 1);
        sViewsWithIds.put(R.id.menuTextView, 2);
    }
    /**
     * All-ones start makes a rebind pending until the first bind clears it.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMenuBindingImpl(androidx.databinding.e_2 bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag used during view lookup so it is free for other uses.
        this.mboundView0.setTag(null);
        v(root);
        markDirty();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean m() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markDirty() {
        synchronized(this) {
            // One bit suffices because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        t();
    }

    // Nothing is bound here; only the pending flags are cleared.
    @Override
    protected void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
