/*
 * Base for list row holders: subclasses bind an item and say whether drag and swipe are allowed.
 * DataAdapter calls bind on each bind pass, shows the touch target when dragging is on and hides
 * it otherwise, and calls onDeselected when a recyclable holder is recycled.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * base view holder for list items which exposes touch targets and lifecycle hooks.
 */
public abstract class BaseViewHolder<T extends Object> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T item, int position) {}

    public View getDragHandle() {
        return null;
    }

    /**
     * Returns null by default; DataAdapter then skips all drag setup for the row, and the show and
     * hide helpers do nothing.
     */
    public View getTouchTarget() {
        return null;
    }

    public void onRecycled() {}

    public View getItemView() {
        return this.itemView;
    }

    public final void hideTouchTarget() {
        View touchTarget = getTouchTarget();
        if (touchTarget != null) {
            touchTarget.setVisibility(View.GONE);
        }
    }

    public void onSelected() {}

    public void onDeselected() {}

    public final void showTouchTarget() {
        View touchTarget = getTouchTarget();
        if (touchTarget != null) {
            touchTarget.setVisibility(View.VISIBLE);
        }
    }

    public abstract boolean isDragEnabled();

    public abstract boolean isSwipeEnabled();
}
