/*
 * Stores and reads the songs table through Room. Each row becomes a Song, or an Album, Artist,
 * Genre or AudioBook value built from a few of its columns, and each Song becomes bound arguments
 * when it is written. The constructor builds one insertion adapter, one deletion adapter and seven
 * reusable SQL statements, all on the same RoomDatabase that the instance methods then use. Reads
 * either run at once on the calling thread and return a list or a single Song, or return LiveData
 * whose query reruns after each committed change to songs. Writes wrap one adapter call or one
 * shared statement in a transaction that commits only if the write returns normally. The
 * playlist_id column splits the table into groups: most reads look only at playlist 1, two methods
 * work on playlist 2, and one delete removes every playlist above 3.
 */
package app.media.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.media.Album;
import app.media.Artist;
import app.media2.AudioBook;
import app.media2.Genre;
import app.media2.Song;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so one instance can serve the database for
 * its whole life. The shared statements keep their compiled SQL between calls, which is why the
 * delete methods acquire them and hand them back instead of building new ones.
 */
public final class SongDaoImpl implements SongDao {
  /**
   * Every query, transaction and invalidation-tracker call goes through this instance. The
   * adapters and shared statements below are created against it as well, so their writes take part
   * in the transactions that the methods open on it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole Song rows. insertTracks uses it for a list of songs and insertSong for a single
   * one, and both call it between beginTransaction and endTransaction.
   */
  private final EntityInsertionAdapter<Song> songInsertionAdapter;

  /**
   * Deletes rows by the pair of path and playlist_id taken from each Song, so the same path in
   * another playlist is left alone. deleteSongs is the only method here that uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Song> songDeletionAdapter;

  /**
   * UPDATE that rewrites path, artist and title on every row whose path equals the fourth
   * argument, in any playlist. Arguments bind in the order new path, artist, title, then the old
   * path.
   */
  private final SharedSQLiteStatement updatePathArtistTitle;

  /**
   * Shared statement behind deleteByPlaylist. Its one placeholder takes the playlist number to
   * clear.
   */
  private final SharedSQLiteStatement deleteByPlaylistId;

  /**
   * Shared statement behind deleteCustomPlaylistSongs. The threshold 3 is written into the SQL
   * text, so changing which playlists are kept means editing this string and not an argument.
   */
  private final SharedSQLiteStatement deleteInCustomPlaylists;

  /**
   * Shared statement behind deleteByPath. It matches path alone and ignores playlist_id.
   */
  private final SharedSQLiteStatement deleteByPath;

  /**
   * Shared statement behind deleteAllTracks. It has no placeholder and no condition.
   */
  private final SharedSQLiteStatement deleteAllSongs;

  /**
   * Shared statement behind deleteByMediaStoreId. Playlist 2 is fixed in its SQL and only
   * media_store_id is bound.
   */
  private final SharedSQLiteStatement deleteByMediaStoreIdInPlaylist;

  /**
   * Shared statement behind cleanUp. It has no placeholder, so it runs as soon as it is acquired.
   */
  private final SharedSQLiteStatement deleteZeroDateAdded;

  /**
   * Only creates the adapters and statement holders; no SQL runs here. Each SharedSQLiteStatement
   * compiles its query the first time it is acquired and gives the compiled statement back on
   * later calls while no other call holds it.
   */
  public SongDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter compiles its INSERT once and calls bind for each Song before executing it. bind
    // must therefore set all seventeen positions every time, or values left from the previous song
    // would be written again.
    this.songInsertionAdapter = new EntityInsertionAdapter<Song>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with an existing row on a unique or primary
        // key replaces that row instead of failing. Inserting a song whose key is already stored
        // therefore overwrites the stored row. The seventeen placeholders follow this column list,
        // and bind() binds 1 to 17 in the same order, so adding or moving a column means changing
        // both places.
        return "INSERT OR REPLACE INTO `songs` (`media_store_id`,`title`,`artist`,`album`,`track`,`genre`,`duration`,`size`,`bookmark`,`year`,`playlist_id`,`date_added`,`play_amount`,`path`,`image_path`,`rating`,`lyrics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per Song, with a statement that may still hold the previous song's values.
      // Every position is written in each branch, so nothing carries over from one row to the
      // next.
      @Override
      public void bind(SupportSQLiteStatement statement, Song entity) {
        // The nine numeric columns are bound with bindLong and no null check. Each of the eight
        // text columns goes through an explicit null test first. For example, a Song with null
        // lyrics binds NULL at position 17.
        statement.bindLong(1, entity.getMediaStoreId());
        // The null test comes before bindString because the SQLite binding calls do not accept a
        // null string. A null title is stored as SQL NULL, and the readers below turn it back into
        // a Java null.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlbum());
        }
        if (entity.getTrack() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTrack());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGenre());
        }
        // Positions 7 to 13 are the seven numeric columns from duration to play_amount, in the
        // order of the column list in createQuery.
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getSize());
        statement.bindLong(9, entity.getBookmark());
        statement.bindLong(10, entity.getYear());
        // playlist_id is stored on the row itself, so every read and delete in this class can
        // filter on it. That is how the same path can appear in several playlists and be removed
        // from all of them at once by deleteByPath.
        statement.bindLong(11, entity.getPlaylistId());
        statement.bindLong(12, entity.getDateAdded());
        statement.bindLong(13, entity.getPlayAmount());
        if (entity.getPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPath());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImagePath());
        }
        // rating is the only numeric value after the text block of path and image_path. It sits
        // between image_path at 15 and lyrics at 17, so it must keep position 16.
        statement.bindLong(16, entity.getRating());
        if (entity.getLyrics() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLyrics());
        }
      }
    };
    // The adapter type can also run updates, but here its query is a DELETE. handleMultiple in
    // deleteSongs binds it and runs it once per Song in the list.
    this.songDeletionAdapter = new EntityDeletionOrUpdateAdapter<Song>(database) {
      @Override
      public String createQuery() {
        // Both conditions must hold. A Song whose playlistId differs from the stored row's deletes
        // nothing. A null path binds NULL, and path = NULL is never true in SQL, so such a Song
        // also deletes nothing.
        return "DELETE FROM `songs` WHERE `path` = ? AND `playlist_id` = ?";
      }

      // Only the two WHERE columns are bound, so the other fields of the Song do not affect which
      // row goes. For example, a Song with path /a.mp3 and playlistId 5 deletes the playlist 5 row
      // for that path even if its stored title differs.
      @Override
      public void bind(SupportSQLiteStatement statement, Song entity) {
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
        statement.bindLong(2, entity.getPlaylistId());
      }
    };
    this.updatePathArtistTitle = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the path being replaced. Two rows that share that path, one
        // in playlist 1 and one in playlist 2 for example, are therefore both rewritten in one
        // execution.
        final String _query = "UPDATE songs SET path = ?, artist = ?, title = ? WHERE path = ?";
        return _query;
      }
    };
    this.deleteByPlaylistId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The argument is a playlist number. Passing 1 clears the rows that most reads in this
        // class are limited to.
        final String _query = "DELETE FROM songs WHERE playlist_id = ?";
        return _query;
      }
    };
    this.deleteInCustomPlaylists = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The constant is part of the SQL, so the statement has no placeholder and is executed
        // without any bind.
        final String _query = "DELETE FROM songs WHERE playlist_id > 3";
        return _query;
      }
    };
    this.deleteByPath = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Unlike the deletion adapter, this matches path alone, so every copy of a file in every
        // playlist is removed in one execution.
        final String _query = "DELETE FROM songs WHERE path = ?";
        return _query;
      }
    };
    this.deleteAllSongs = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every playlist is removed.
        final String _query = "DELETE FROM songs";
        return _query;
      }
    };
    this.deleteByMediaStoreIdInPlaylist = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Playlist 2 is fixed here, so the same media_store_id in playlist 1 or in any other
        // playlist is left alone. getByMediaStoreId reads with the same filter, so it returns
        // exactly the rows this statement would delete.
        final String _query = "DELETE FROM songs WHERE playlist_id = 2 AND media_store_id = ?";
        return _query;
      }
    };
    this.deleteZeroDateAdded = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only a stored 0 matches. A NULL date_added is not equal to 0 in SQL, so such a row
        // stays.
        final String _query = "DELETE FROM songs WHERE date_added = 0";
        return _query;
      }
    };
  }

  @Override
  public List<Song> getAllTracks() {
    // Reads only playlist 1, oldest year first. Rows that share a year come back in no fixed order
    // relative to each other.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 ORDER BY year ASC";
    // The count passed with the SQL matches its number of ? placeholders: 0 here, 1 for
    // single-argument queries, and 4 in searchTracks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails at once when this blocking read is made inside a suspending Room transaction, before
    // any cursor is opened.
    database.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor is used directly rather than
    // copied first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, not by position, because SELECT * leaves their order to the
      // table definition. If a named column is missing, the lookup throws instead of reading the
      // wrong cell.
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      // getCount sizes the list up front, so adding each row never grows the backing array. With
      // no matching rows, the empty list is returned, not null.
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        // The numeric columns go into primitive locals without an isNull check, so whatever
        // getLong or getInt gives for a cell ends up in the Song as a number. Only the text
        // columns keep null.
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        // Testing isNull before getString makes a NULL cell an explicit Java null instead of
        // depending on what getString returns for it.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        // duration, size, bookmark, year, playlist_id, play_amount and rating are read as int.
        // media_store_id and date_added are read as long, matching the local types declared for
        // them.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        // date_added is read as a long, the same width it was bound with. It is the value that
        // getRecentTracks sorts on and that cleanUp compares with 0.
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        // Arguments follow the INSERT column list, from media_store_id first to lyrics last.
        // Reordering the constructor call without the column list would put values into the wrong
        // fields.
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      // One Song per playlist 1 row, in ascending year order.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen on every exit, including a throw
      // from a column lookup. release hands the RoomSQLiteQuery back to Room's shared pool, so it
      // must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All songs go through one adapter call between beginTransaction() and endTransaction().
   * setTransactionSuccessful() is reached only if that call returns without throwing, and
   * endTransaction() runs on every path.
   */
  @Override
  public void insertTracks(List<Song> songsToInsert) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert(List) runs the compiled INSERT OR REPLACE once per element, in list order. An empty
      // list executes nothing and commits an unchanged table. If one song fails, the songs before
      // it in the same list are rolled back with it.
      songInsertionAdapter.insert(songsToInsert);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Song> searchTracks(String wildcard) {
    // AND binds tighter than OR, so the clause reads as four groups, each being playlist_id = 1
    // AND one column LIKE the argument. The repeated playlist_id = 1 keeps every group inside
    // playlist 1; without it, the last three tests would match any playlist. For example, with
    // %jazz% a playlist 1 row whose genre is Smooth Jazz matches, since SQLite's LIKE ignores case
    // for ASCII letters.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist LIKE ? OR playlist_id = 1 AND album LIKE ? OR playlist_id = 1 AND title LIKE ? OR playlist_id = 1 AND genre LIKE ? ORDER BY artist ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The same argument fills all four placeholders, and the code adds no % or _ itself, so the
    // caller must put them in. Without them, LIKE is a whole-value comparison. A null argument
    // binds NULL to every placeholder, LIKE NULL is never true, and the result is empty.
    if (wildcard == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, wildcard);
    }
    if (wildcard == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, wildcard);
    }
    if (wildcard == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, wildcard);
    }
    if (wildcard == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, wildcard);
    }
    database.assertNotSuspendingTransaction();
    // Rows come back sorted by artist. A row that matches in several columns still appears once,
    // because it is one row tested by one WHERE clause.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      // Each matching Song is returned with all seventeen fields, not just the column that
      // matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Song> getTracksByPlaylistId(int playlistId) {
    // Unlike most reads here, the caller chooses the playlist. Rows are sorted by artist, and any
    // NULL artists come first under SQLite's ascending order.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ? ORDER BY artist ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int widens to long for bindLong, so any int is accepted, including 0 or a negative
    // number. A number with no rows gives an empty list.
    _statement.bindLong(1, playlistId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        // playlist_id is also read back from the row, so each Song in this list carries the
        // playlistId that was passed in.
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Album>> observeAlbums() {
    // Selects five columns instead of SELECT * and has no GROUP BY or DISTINCT. A playlist 1 album
    // with ten songs therefore gives ten Album entries with the same name, each carrying that
    // song's path and date_added.
    final String _sql = "SELECT album, artist, path, image_path, date_added FROM songs WHERE playlist_id = 1";
    // The statement is acquired once here and kept for the life of the LiveData, because the query
    // below runs again after each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the songs table. The Callable runs when the LiveData becomes active
    // and again after each committed write to songs, such as insertSong or any delete here. false
    // means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        // No assertNotSuspendingTransaction precedes this query, because it runs when the LiveData
        // computes its value, not on the caller's thread during this method.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Album _item;
            final String _tmpAlbum;
            // Cells are read by position because the SELECT list fixes the order: 0 album, 1
            // artist, 2 path, 3 image_path, 4 date_added.
            if (_cursor.isNull(0)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(0);
            }
            final String _tmpArtist;
            if (_cursor.isNull(1)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(1);
            }
            final String _tmpPath;
            if (_cursor.isNull(2)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(2);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(3)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(3);
            }
            final Integer _tmpSongAmount;
            // The query selects no song count column, so every Album built here has a null
            // songAmount.
            _tmpSongAmount = null;
            final long _tmpDateAdded;
            // date_added is read as a long with no null check and goes last into the Album
            // constructor, after the null song count.
            _tmpDateAdded = _cursor.getLong(4);
            _item = new Album(_tmpAlbum,_tmpArtist,_tmpPath,_tmpImagePath,_tmpSongAmount,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement has to outlive each run, so its release
          // waits for finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector finalizes this Callable, after the LiveData holding it
        // is no longer reachable. Until then the statement stays out of Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<Song> getTracksByAlbum(String album) {
    // Exact match on album within playlist 1, with no ORDER BY, so the songs come back in no fixed
    // order. A null album binds NULL and gives an empty list, because album = NULL matches
    // nothing.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND album = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (album == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, album);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        // track is carried as text, exactly as stored, and this method does not sort by it.
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPlaylist(int playlistId) {
    database.assertNotSuspendingTransaction();
    // The statement comes from its holder and goes back through release(_stmt) in finally, after endTransaction(), so
    // it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = deleteByPlaylistId.acquire();
    // SQLite placeholders are numbered from 1, and this statement's only placeholder is the
    // playlist number.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    // The argument is bound before beginTransaction, so the transaction covers only the execution
    // and not the binding.
    database.beginTransaction();
    try {
      // setTransactionSuccessful() follows executeUpdateDelete(), so it is reached only when the
      // delete completed without throwing. endTransaction() still runs if the delete throws.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByPlaylistId.release(_stmt);
    }
  }

  @Override
  public List<Song> getRecentTracks() {
    // Newest first by date_added, with no LIMIT, so every playlist 1 row is returned and the
    // caller decides how many count as recent. Rows with equal values, such as any still at 0
    // before cleanUp deletes them, have no fixed relative order.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 ORDER BY date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      // Ordering uses only the stored number. For example, a row with date_added 200 comes before
      // one with 150.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Genre> getGenres() {
    // Not limited to playlist 1, so a genre used only by songs in another playlist still appears.
    // DISTINCT lists each value once. A NULL genre, if present, forms one entry and sorts first.
    final String _sql = "SELECT DISTINCT genre FROM songs ORDER BY genre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Genre> _result = new ArrayList<Genre>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Genre _item;
        final String _tmpGenre;
        if (_cursor.isNull(0)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(0);
        }
        // Each Genre is built from the name alone, and a null name is passed through as null.
        _item = new Genre(_tmpGenre);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as getTracksByPlaylistId but has no ORDER BY, so row order is whatever SQLite
   * returns and may vary between calls.
   */
  @Override
  public List<Song> getByPlaylist(int playlistId) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Any playlist number can be read this way, including 2 and the numbers above 3 that
    // deleteCustomPlaylistSongs removes.
    _statement.bindLong(1, playlistId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Song>> observeTracksByArtist(String artist) {
    // Same filter as getByArtist, but returned as LiveData. The artist is bound once here, so
    // observing a different artist needs a new call and a new LiveData.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null artist binds NULL. Since artist = NULL is never true, the LiveData then emits empty
    // lists.
    if (artist == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, artist);
    }
    // Each change to songs reruns the full SELECT *, so a write anywhere in the table, even in
    // another playlist, recomputes this list.
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Song _item;
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpTrack;
            if (_cursor.isNull(_cursorIndexOfTrack)) {
              _tmpTrack = null;
            } else {
              _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final int _tmpPlayAmount;
            _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the bound artist in the statement for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Once this runs the statement is back in the pool, which is safe only because the
        // collected Callable can no longer be called.
        _statement.release();
      }
    });
  }

  @Override
  public Song getTrackByPath(String trackPath) {
    // Looks only in playlist 1, so a path present only in other playlists gives null.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (trackPath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, trackPath);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      // _result is final and assigned in both branches below, so the method returns either one
      // Song or null, never a partly built object.
      final Song _result;
      // moveToFirst reads at most one row. If playlist 1 holds the same path twice, one of them is
      // returned, and which one is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _result = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
      } else {
        // No matching row gives null rather than an exception, and a null trackPath also ends here
        // because path = NULL matches nothing. Callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSongs(List<Song> songs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple binds the path and playlist_id of each Song in turn and runs the DELETE
      // once per element. Songs with no matching row change nothing, and the total count it
      // returns is not used.
      songDeletionAdapter.handleMultiple(songs);
      database.setTransactionSuccessful();
    } finally {
      // If the transaction was not marked successful, endTransaction rolls it back, so a failure
      // midway leaves every song in the list in place.
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Song>> observeTracksByAlbum(String album) {
    // Same query as getTracksByAlbum, but the LiveData reruns it after each committed write to
    // songs and emits the new list.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND album = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (album == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, album);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Song _item;
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpTrack;
            if (_cursor.isNull(_cursorIndexOfTrack)) {
              _tmpTrack = null;
            } else {
              _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final int _tmpPlayAmount;
            _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement still holds the bound album after this close, which lets the next rerun
          // skip binding.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Song>> observeTracksByGenre(String genre) {
    // Equality, not LIKE, so Rock does not match a genre stored as Classic Rock. The filter is the
    // same as in getByGenre.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND genre = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (genre == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, genre);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Song _item;
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpTrack;
            if (_cursor.isNull(_cursorIndexOfTrack)) {
              _tmpTrack = null;
            } else {
              _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final int _tmpPlayAmount;
            _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Song> getForPlaylist(String playlistId) {
    // Same SQL as getByPlaylist, but the playlist value arrives as a String and is bound as text
    // rather than as a long.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and the result is an empty list.
    if (playlistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Artist>> observeArtists() {
    // No GROUP BY or DISTINCT, so an artist with five songs in playlist 1 is emitted five times.
    // Each entry carries that song's path, image_path, date_added and genre.
    final String _sql = "SELECT artist, path, image_path, date_added, genre FROM songs WHERE playlist_id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Artist>>() {
      @Override
      public List<Artist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // One Artist is created per row, so the list length equals the number of playlist 1
          // songs at the time of each run.
          final List<Artist> _result = new ArrayList<Artist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Artist _item;
            final String _tmpArtist;
            // Positions follow the SELECT list: 0 artist, 1 path, 2 image_path, 3 date_added, 4
            // genre. The Artist constructor takes them in a different order, with the null
            // song count inserted before date_added.
            if (_cursor.isNull(0)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(0);
            }
            final String _tmpPath;
            if (_cursor.isNull(1)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(1);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(2)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(2);
            }
            final Integer _tmpSongAmount;
            _tmpSongAmount = null;
            final long _tmpDateAdded;
            // date_added sits at position 3 in the SELECT, but goes fifth into the constructor,
            // after the song count.
            _tmpDateAdded = _cursor.getLong(3);
            final String _tmpGenre;
            if (_cursor.isNull(4)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(4);
            }
            _item = new Artist(_tmpArtist,_tmpPath,_tmpImagePath,_tmpSongAmount,_tmpDateAdded,_tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AudioBook> getAudioBooks() {
    // A book is any playlist 1 row whose genre equals the literal Speech. DISTINCT over artist,
    // album and image_path merges the files of one book into one entry. For example, twelve files
    // with the same artist, album and cover give one AudioBook, but one file with a different
    // image_path gives a second entry.
    final String _sql = "SELECT DISTINCT artist, album, image_path FROM songs WHERE playlist_id = 1 AND genre = 'Speech'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<AudioBook> _result = new ArrayList<AudioBook>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AudioBook _item;
        final String _tmpArtist;
        if (_cursor.isNull(0)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(0);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(1)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(1);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(2)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(2);
        }
        // Constructor order is artist, album, image path, the same as the SELECT list.
        _item = new AudioBook(_tmpArtist,_tmpAlbum,_tmpImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is the single-song form of insertTracks, with the same order of beginTransaction(),
   * adapter call, setTransactionSuccessful() and endTransaction(). A song whose key is already
   * stored replaces the existing row.
   */
  @Override
  public void insertSong(Song song) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert(Song) binds this one song and executes once. If that throws, the transaction is not
      // marked successful and the table is left as it was.
      songInsertionAdapter.insert(song);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Song> getByMediaStoreId(long mediaStoreId) {
    // Reads playlist 2 only. It returns a list because nothing in this SQL prevents several
    // playlist 2 rows from sharing one media_store_id.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 2 AND media_store_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound as a full long, so values beyond int range keep their exact value in the
    // comparison.
    _statement.bindLong(1, mediaStoreId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPath(String path) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByPath.acquire();
    int _argIndex = 1;
    // A null path binds NULL, so no row matches and nothing is deleted, but the empty transaction
    // still commits.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded. Removal covers
      // all playlists, so a file listed in playlist 1 and in several user playlists disappears
      // from all of them.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByPath.release(_stmt);
    }
  }

  @Override
  public void deleteByMediaStoreId(long mediaStoreId) {
    database.assertNotSuspendingTransaction();
    // Uses the statement fixed to playlist 2, so rows with this id in playlist 1 or in playlists
    // above 3 are kept.
    final SupportSQLiteStatement _stmt = deleteByMediaStoreIdInPlaylist.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mediaStoreId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByMediaStoreIdInPlaylist.release(_stmt);
    }
  }

  /**
   * The argument is matched against genre, the same column getGenres lists distinct values
   * from, and only within playlist 1.
   */
  @Override
  public List<Song> getByGenre(String genre) {
    // No ORDER BY, so row order is whatever SQLite returns. A null genre binds NULL and matches
    // nothing, so songs with no genre cannot be fetched through this method.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND genre = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (genre == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, genre);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Song> getByArtist(String artist) {
    // Exact match on artist within playlist 1, with no ORDER BY. It is the one-shot form of
    // observeTracksByArtist.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null artist binds NULL, so songs stored without an artist are never returned here.
    if (artist == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, artist);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpTrack;
        if (_cursor.isNull(_cursorIndexOfTrack)) {
          _tmpTrack = null;
        } else {
          _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final int _tmpPlayAmount;
        _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllTracks() {
    database.assertNotSuspendingTransaction();
    // The statement has no placeholder, so it is executed right after it is acquired, with nothing
    // bound.
    final SupportSQLiteStatement _stmt = deleteAllSongs.acquire();
    database.beginTransaction();
    try {
      // Removes every row in every playlist, so later reads see an empty table. Each active
      // LiveData from the observe methods reruns after the commit and emits an empty list.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllSongs.release(_stmt);
    }
  }

  /**
   * Removes the rows whose date_added is 0, in every playlist.
   */
  @Override
  public void cleanUp() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteZeroDateAdded.acquire();
    database.beginTransaction();
    try {
      // Rows deleted here leave every read in this class, including getRecentTracks, where they
      // would otherwise sort last among equal values.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteZeroDateAdded.release(_stmt);
    }
  }

  /**
   * Removes every row whose playlist_id is above 3; rows in playlists 1 to 3 stay. setTransactionSuccessful()
   * runs only after executeUpdateDelete() returns, and the statement is handed back after
   * endTransaction().
   */
  @Override
  public void deleteCustomPlaylistSongs() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteInCustomPlaylists.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteInCustomPlaylists.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Song>> observeTracksByPlaylist(int playlistId) {
    // No ORDER BY, unlike getTracksByPlaylistId, so successive emitted lists may list the same
    // songs in different orders.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The playlist id is bound once, and the LiveData keeps that id for every rerun.
    _statement.bindLong(1, playlistId);
    return database.getInvalidationTracker().createLiveData(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        // The query runs again each time songs changes, so a write to any playlist, not only this
        // one, produces a fresh list.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Song _item;
            final long _tmpMediaStoreId;
            _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpTrack;
            if (_cursor.isNull(_cursorIndexOfTrack)) {
              _tmpTrack = null;
            } else {
              _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final int _tmpPlayAmount;
            _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list. Every column is read and written as a String, int or long, so no type
   * converter is involved in mapping these rows.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
