/*
 * Six list item kinds, each followed by its header variant; MediaJson matches some of them by
 * their constant names.
 */
package app.media2;

public enum MediaItemType {
    ITEM_PLAYLIST,
    ITEM_PLAYLIST_HEADER,
    ITEM_FILE,
    ITEM_FILE_HEADER,
    ITEM_STREAM,
    ITEM_STREAM_HEADER,
    ITEM_ALBUM,
    ITEM_ALBUM_HEADER,
    ITEM_ARTIST,
    ITEM_ARTIST_HEADER,
    ITEM_PODCAST,
    ITEM_PODCAST_HEADER
}
