/*
 * Maps a PlayedMedia to a new Playlist by parsing its value as the id and copying title and type.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class TransferMapperKt {
  public static final Playlist toPlaylist(PlayedMedia playedMedia) {
    Intrinsics.checkNotNullParameter(playedMedia, "playedMedia");
    Playlist playlist = new Playlist();
    // The value must be a decimal int string such as "42"; a null or non-numeric value makes
    // parseInt throw NumberFormatException.
    playlist.setId(Integer.parseInt(playedMedia.getValue()));
    playlist.setTitle(playedMedia.getTitle());
    playlist.setType(playedMedia.getType());
    return playlist;
  }
}
