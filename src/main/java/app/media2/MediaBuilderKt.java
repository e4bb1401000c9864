/*
 * Extension-style helpers that fill a PlayedMedia from a song, an audio book or a genre through
 * its setters and return the same instance, so a call can be chained after construction. Each sets
 * a type string ("album", "artist" or "genre"), a value and a title, and where the source has them
 * a subtitle and an image path. Fields a helper does not set keep whatever the object already
 * held.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaBuilderKt {
  public static final PlayedMedia fillAlbum(PlayedMedia playedMedia, Song song) {
    // The receiver is the first argument, which is why the check names it "<this>"; a null
    // receiver or song fails here, before any field is written.
    Intrinsics.checkNotNullParameter(playedMedia, "<this>");
    Intrinsics.checkNotNullParameter(song, "song");
    playedMedia.setType("album");
    playedMedia.setValue(song.getAlbum());
    playedMedia.setTitle(song.getArtist());
    // The album name serves as both value and subtitle, while the artist becomes the title.
    playedMedia.setSubTitle(song.getAlbum());
    playedMedia.setImagePath(song.getImagePath());
    return playedMedia;
  }

  public static final PlayedMedia fillArtist(PlayedMedia playedMedia, Song song) {
    Intrinsics.checkNotNullParameter(playedMedia, "<this>");
    Intrinsics.checkNotNullParameter(song, "song");
    playedMedia.setType("artist");
    playedMedia.setValue(song.getArtist());
    // Unlike fillAlbum, no subtitle is written, so a subtitle already on the object stays as it
    // was.
    playedMedia.setTitle(song.getArtist());
    playedMedia.setImagePath(song.getImagePath());
    return playedMedia;
  }

  public static final PlayedMedia fillAudioBook(PlayedMedia playedMedia, AudioBook audioBook) {
    Intrinsics.checkNotNullParameter(playedMedia, "<this>");
    Intrinsics.checkNotNullParameter(audioBook, "audioBook");
    // Audio books are stored with type "album" and the same field mapping as fillAlbum, so the
    // result matches fillAlbum's output for the same album, artist and image values.
    playedMedia.setType("album");
    playedMedia.setValue(audioBook.getAlbum());
    playedMedia.setTitle(audioBook.getArtist());
    playedMedia.setSubTitle(audioBook.getAlbum());
    playedMedia.setImagePath(audioBook.getImagePath());
    return playedMedia;
  }

  public static final PlayedMedia fillGenre(PlayedMedia playedMedia, Genre genre) {
    Intrinsics.checkNotNullParameter(playedMedia, "<this>");
    Intrinsics.checkNotNullParameter(genre, "genre");
    playedMedia.setType("genre");
    playedMedia.setValue(genre.getGenre());
    // The genre name fills both value and title; subtitle and image path are left untouched.
    playedMedia.setTitle(genre.getGenre());
    return playedMedia;
  }
}
