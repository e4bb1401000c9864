package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class TransferMapperKt {
  /**
   * The entry's value must be a decimal integer string; parseInt throws NumberFormatException
   * otherwise, including for null.
   */
  public static final Playlist toTransferItem(PlayedMedia playedMedia) {
    Intrinsics.checkNotNullParameter(playedMedia, "playedMedia");
    Playlist playlist = new Playlist(0, null, null, null, 0, 0, 0L, null, 0, 0, 0L, 0L, 4095, null);
    playlist.setId(Integer.parseInt(playedMedia.getValue()));
    playlist.setTitle(playedMedia.getTitle());
    playlist.setType(playedMedia.getType());
    return playlist;
  }
}
