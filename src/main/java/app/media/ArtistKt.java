/*
 * Static helpers that return an Artist's name string and its date-added value, read straight from
 * its getters.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class ArtistKt {
    @NotNull
    public static final String artistName(@NotNull Artist artist) {
        return artist.getArtist();
    }

    public static final long artistDateAdded(@NotNull Artist artist) {
        return artist.getDateAdded();
    }
}
