/*
 * Immutable wrapper for one boolean flag, fixed when constructed and only read back through its
 * getter.
 */
package app.media2;

public final class FlagHolder {
    private final boolean enabled;
    
    public FlagHolder(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public final boolean getEnabled() {
        return this.enabled;
    }
}
