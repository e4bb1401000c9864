/*
 * Immutable wrapper around one Song, set in the constructor without a null check.
 */
package app.media2;

public final class SongHolder {
    private final Song song;
    
    public SongHolder(final Song song) {
        this.song = song;
    }
    
    public final Song getSong() {
        return this.song;
    }
}
