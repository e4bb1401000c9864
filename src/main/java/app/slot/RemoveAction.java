package app.slot;

/**
 * Represents a removal operation within a transaction.
 * @param <T> The type of items being removed.
 */
public final class RemoveAction<T> {

    // The value that is being removed.
    private T value;

    /**
     * Attempts to remove an item from the transactional entity.
     * If the item is found, it is set to the value, and the index is released.
     *
     * @param source The source holding the items.
     * @return A boolean indicating if the item was successfully removed.
     */
    public boolean tryTake(ItemSource<T> source) {
        // Removes by position, not by value, so later items shift down one place. If the slot held
        // null, the list still shrinks, but no value is kept and release is not called.
        T removedItem = source.items().remove(index);
        if (removedItem != null) {
            this.value = removedItem;
            source.release(index);
            return true;
        }
        return false;
    }

    // The index of the item to be removed.
    private final int index;

    public RemoveAction(int index) {
        this.index = index;
    }
}
