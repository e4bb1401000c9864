/*
 * Declares the three sort orders available for artist lists.
 */
package app.artist;

public enum ArtistSortOrder {
    NAME_ASCENDING,
    NAME_DESCENDING,
    RECENTLY_ADDED
}
