/*
 * Immutable wrapper around one StreamPlaylist, shaped like PrimaryItemHolder; only the type
 * differs.
 */
package app.media2;

public final class SecondaryItemHolder {
    private final StreamPlaylist item;
    
    public SecondaryItemHolder(final StreamPlaylist item) {
        this.item = item;
    }
    
    public final StreamPlaylist getItem() {
        return this.item;
    }
}
