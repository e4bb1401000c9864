/*
 * Binds the item_detail layout with no variables and no expressions: the constructor collects the
 * child views, passes them up to the parent's fields and marks the binding dirty. Its dirty state
 * is one long guarded by the instance lock; invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import branoro.de.wearmedia.R;

public class ItemDetailBindingImpl extends ItemDetailBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; the private
     * constructor reads slot 0 as the root layout, so the seven children take slots 1 to 7 and the
     * array size passed below is 8.
     */
    private static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.detailArtImageView, 1);
        ID_MAP.put(R.id.detailPlayImageView, 2);
        ID_MAP.put(R.id.detailArtistTextView, 3);
        ID_MAP.put(R.id.detailTitleTextView, 4);
        ID_MAP.put(R.id.detailGenreTextView, 5);
        ID_MAP.put(R.id.detailDurationTextView, 6);
        ID_MAP.put(R.id.detailFingerImageView, 7);
    }

    /**
     * Starts at -1, every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ID_MAP));
    }

    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example, slot 3
        // (detailArtistTextView) is the second view argument, so each index here must match its
        // entry in ID_MAP.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[6],
                 (ImageView) bindings[7], (TextView) bindings[5],
                 (ImageView) bindings[2], (TextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) is called on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every pending change is cleared at once; guarded so it cannot interleave with
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags != 0)?true:false;
        }
    }

    /**
     * Sets flag bit 0 under the lock, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // No variables, so every id is accepted and nothing is stored.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
