/*
 * Binds an artist row layout with no variables: it finds five child views by id, hands them to the
 * base class, and then only tracks whether a rebind is pending. The constructor maps the views,
 * clears the root layout's tag, registers the binding on the root and calls invalidateAll.
 * invalidateAll sets a flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

public class ArtistItemBindingImpl extends ArtistItemBinding  {

    /**
     * Gives each child id its slot in the mapped array; slot 0 is left for the root layout read
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.artistArtImageView, 1);
        sViewsWithIds.put(R.id.artistTextView, 2);
        sViewsWithIds.put(R.id.artistAmountTextView, 3);
        sViewsWithIds.put(R.id.artistMoreImageView, 4);
        sViewsWithIds.put(R.id.artistNewImageView, 5);
    }
    /**
     * Starts all-ones so the first check reports a rebind as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArtistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ArtistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed; each cast must match its slot, for example
        // slot 3 is the amount text view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind is requested only after all fields and the root tag are set.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
