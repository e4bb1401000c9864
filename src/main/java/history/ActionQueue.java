package history;

import java.util.ArrayDeque;

/**
 * Keeps the most recent actions recorded on a list, up to a fixed capacity; offering one more
 * drops the oldest.
 */
public final class ActionQueue<T> {
    private final int capacity;
    private final ArrayDeque<T> actions = new ArrayDeque<>();

    public ActionQueue(int capacity) {
        this.capacity = capacity;
    }

    public void offer(T action) {
        // At capacity the oldest is dropped first. With a capacity of 0 or less, it still keeps
        // the latest one.
        if (actions.size() >= capacity) {
            actions.pollFirst();
        }
        actions.offerLast(action);
    }

    public void clear() {
        actions.clear();
    }
}
