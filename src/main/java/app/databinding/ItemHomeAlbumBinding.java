package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

/**
 * Data binding for an album list item (item_home_album); it holds no variables, so binding only
 * clears the dirty flag.
 */
public class ItemHomeAlbumBinding extends AlbumItemBinding  {

    /**
     * Maps each child's view id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so six slots hold the root and five children.
        sViewsWithIds.put(R.id.albumArt, 1);
        sViewsWithIds.put(R.id.albumNewImageView, 2);
        sViewsWithIds.put(R.id.albumName, 3);
        sViewsWithIds.put(R.id.artistName, 4);
        sViewsWithIds.put(R.id.songAmount, 5);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeAlbumBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root plus the five ids above. null means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemHomeAlbumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Slots are not in parameter order, so slot 3
        // (albumName) comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used to find the binding, leaving the root tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a bind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings take.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever asks for a rebind.
        return false;
    }
}
