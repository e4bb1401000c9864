/*
 * Wraps a list of songs behind a single getter.
 */
package app.media2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SongList {
    private final ArrayList<Song> songs;
    
    public SongList(final ArrayList<Song> songs) {
        // A null list is rejected, but the caller's ArrayList itself is kept, so changes through
        // either reference show up in both.
        Intrinsics.checkNotNullParameter(songs, "songs");
        this.songs = songs;
    }
    
    public final ArrayList<Song> getSongs() {
        return this.songs;
    }
}
