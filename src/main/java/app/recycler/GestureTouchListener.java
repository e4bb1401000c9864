package app.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom touch listener for a RecyclerView, handling single tap, double tap and long press.
 */
public final class GestureTouchListener<T extends Object> extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetector gestureDetector;
    private final TapGestureHandler<T> tapHandler;

    public GestureTouchListener(final TapCallback<T> tapCallback) {
        super();
        this.tapHandler = new TapGestureHandler<>(tapCallback);
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView view, final MotionEvent event) {
        // A touch outside every child is never intercepted.
        final View child = view.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            endGesture(event);
            return false;
        }
        final int position = view.getChildAdapterPosition(child);
        // A position of -1 means the child has no adapter position, for example during removal.
        if (position == RecyclerView.NO_POSITION) {
            endGesture(event);
            return false;
        }
        final RecyclerView.Adapter adapter = view.getAdapter();
        // For other adapters the item from the previous touch stays set, so callbacks can get a
        // stale item.
        if (adapter instanceof DataAdapter) {
            final DataAdapter dataAdapter = (DataAdapter) adapter;
            tapHandler.setCurrent((T) dataAdapter.getItem(position), position);
        }
        // The detector is created on first use, because it needs the RecyclerView's context.
        if (gestureDetector == null) {
            final Context context = view.getContext();
            gestureDetector = new GestureDetector(context, tapHandler);
        }
        // Returning true takes the gesture from the children and the RecyclerView.
        return gestureDetector != null && gestureDetector.onTouchEvent(event);
    }

    /**
     * Hands a move or lift off the items on to the detector, so a press that left its item ends
     * there and fires no long press; a press that starts off the items only cancels the detector's
     * previous gesture.
     */
    private void endGesture(final MotionEvent event) {
        if (gestureDetector != null) {
            final MotionEvent offItem = MotionEvent.obtain(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                offItem.setAction(MotionEvent.ACTION_CANCEL);
            }
            gestureDetector.onTouchEvent(offItem);
            offItem.recycle();
        }
    }

    /**
     * Callback for single tap, double tap and long press on an item.
     */
    public interface TapCallback<T extends Object> {
        void onItemLongPress(T item, int position);

        boolean onItemDoubleTap(T item, int position);

        boolean onItemSingleTap(T item, int position);
    }

}
