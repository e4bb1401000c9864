/*
 * Turns GestureDetector callbacks into item callbacks: GestureTouchListener stores the item and
 * position under the finger with setCurrent before passing each event on, and single tap, double
 * tap and long press are then reported for that stored item.
 */
package app.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles single-tap, double-tap and long-press gestures and reports them to the outside.
 */
final class TapGestureHandler<T extends Object> extends GestureDetector.SimpleOnGestureListener {
    private final GestureTouchListener.TapCallback<T> listener;
    /**
     * Last item given to setCurrent; it is never cleared, so a gesture reports whichever item was
     * set last.
     */
    private T current;
    private int position;

    public TapGestureHandler(final GestureTouchListener.TapCallback<T> listener) {
        super();
        this.listener = listener;
    }

    public final void setCurrent(final T item, final int position) {
        current = item;
        this.position = position;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        final T item = current;
        // With no item stored, the tap is not consumed.
        if (item == null) {
            return false;
        }
        return listener.onItemSingleTap(item, position);
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        final T item = current;
        if (item == null) {
            return false;
        }
        return listener.onItemDoubleTap(item, position);
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        final T item = current;
        if (item != null) {
            listener.onItemLongPress(item, position);
        }
    }
}
