/*
 * Immutable wrapper around one int, fixed at construction and read back unchanged.
 */
package app.media2;

public final class IntValue {
    private final int value;
    
    public IntValue(final int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
}
