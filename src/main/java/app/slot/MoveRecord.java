/*
 * Immutable holder of two int values set once at construction, with no accessors.
 */
package app.slot;

public final class MoveRecord<T> {
    private final int first;
    private final int second;

    public MoveRecord(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
