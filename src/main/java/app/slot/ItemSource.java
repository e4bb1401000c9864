package app.slot;

import java.util.List;

/**
 * Defines a contract for transactional operations involving items.
 * @param <T> The type of items being managed.
 */
public interface ItemSource<T> {
    /**
     * Retrieves the list of items.
     *
     * @return A list of items of type T.
     */
    List<T> items();

    /**
     * Releases an item at the specified index.
     *
     * @param index The index of the item to release.
     */
    void release(int index);
}
