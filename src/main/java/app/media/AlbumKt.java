/*
 * Static helpers that return an Album's title string and its date-added value, read straight from
 * its getters.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class AlbumKt {
    @NotNull
    public static final String albumTitle(@NotNull Album album) {
        return album.getAlbum();
    }

    public static final long albumDateAdded(@NotNull Album album) {
        return album.getDateAdded();
    }
}
