package app.media.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.media.Album;
import app.media.Artist;
import app.media2.AudioBook;
import app.media2.Genre;
import app.media2.Song;

import f1.h_2;
import f1.i_2;
import f1.k0_2;
import f1.n0_2;
import f1.t0_2;
import h1.a_2;
import h1.b_2;
import i1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the songs table. Every full-row read maps the same seventeen columns the insert
 * adapter writes. Most reads keep only rows whose playlist_id is 1, so a song stored under any
 * other playlist id is invisible to them.
 */
public final class SongDaoImpl implements TrackDao2 {
  /**
   * One database object is shared by every statement holder built in the constructor and by every
   * query below.
   */
  private final k0_2 database;

  private final i_2<Song> songInsertionAdapter;

  private final h_2<Song> songDeletionAdapter;

  private final t0_2 updatePathArtistTitle;

  private final t0_2 deleteByPlaylistId;

  private final t0_2 deleteInCustomPlaylists;

  private final t0_2 deleteByPath;

  private final t0_2 deleteAllSongs;

  private final t0_2 deleteByMediaStoreIdInPlaylist;

  private final t0_2 deleteZeroDateAdded;

  /**
   * All statement holders are created once here against the same database and kept in final
   * fields, so the SQL each one returns is fixed for the life of this instance.
   */
  public SongDaoImpl(k0_2 database) {
    this.database = database;
    this.songInsertionAdapter = new i_2<Song>(database) {
      @Override
      public String e() {
        // INSERT OR REPLACE means a row that collides with an existing row on a unique or primary
        // key replaces that row instead of failing. Inserting a song whose key is already stored
        // therefore overwrites the stored row. The seventeen placeholders follow this column list,
        // and i() binds 1 to 17 in the same order, so adding or moving a column means changing
        // both places.
        return "INSERT OR REPLACE INTO `songs` (`media_store_id`,`title`,`artist`,`album`,`track`,`genre`,`duration`,`size`,`bookmark`,`year`,`playlist_id`,`date_added`,`play_amount`,`path`,`image_path`,`rating`,`lyrics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(k_2 statement, Song entity) {
        // The numeric fields are bound without a null check and are never written as NULL by this
        // adapter. Only the String fields can become NULL.
        statement.e0(1, entity.getMediaStoreId());
        if (entity.getTitle() == null) {
          // A null title is stored as SQL NULL, and every read below turns NULL back into null.
          statement.D0(2);
        } else {
          statement.F(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.D0(3);
        } else {
          statement.F(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.D0(4);
        } else {
          statement.F(4, entity.getAlbum());
        }
        if (entity.getTrack() == null) {
          statement.D0(5);
        } else {
          statement.F(5, entity.getTrack());
        }
        if (entity.getGenre() == null) {
          statement.D0(6);
        } else {
          statement.F(6, entity.getGenre());
        }
        statement.e0(7, entity.getDuration());
        statement.e0(8, entity.getSize());
        statement.e0(9, entity.getBookmark());
        statement.e0(10, entity.getYear());
        statement.e0(11, entity.getPlaylistId());
        statement.e0(12, entity.getDateAdded());
        statement.e0(13, entity.getPlayAmount());
        if (entity.getPath() == null) {
          statement.D0(14);
        } else {
          statement.F(14, entity.getPath());
        }
        if (entity.getImagePath() == null) {
          statement.D0(15);
        } else {
          statement.F(15, entity.getImagePath());
        }
        // Index 16 is rating and 17 is lyrics, matching the column list. Rating sits between two
        // String columns, so the indexes are not grouped by type.
        statement.e0(16, entity.getRating());
        if (entity.getLyrics() == null) {
          statement.D0(17);
        } else {
          statement.F(17, entity.getLyrics());
        }
      }
    };
    this.songDeletionAdapter = new h_2<Song>(database) {
      @Override
      public String e() {
        // A row is matched by path and playlist_id together, so the same path stored under another
        // playlist id is left alone. A Song with a null path binds NULL, and path = NULL is never
        // true in SQL, so such a Song deletes nothing.
        return "DELETE FROM `songs` WHERE `path` = ? AND `playlist_id` = ?";
      }

      @Override
      public void i(k_2 statement, Song entity) {
        if (entity.getPath() == null) {
          statement.D0(1);
        } else {
          statement.F(1, entity.getPath());
        }
        statement.e0(2, entity.getPlaylistId());
      }
    };
    this.updatePathArtistTitle = new t0_2(database) {
      @Override
      public String e() {
        // The bind order is new path, artist, title, then the old path. Rows are matched on the
        // old path in every playlist.
        final String _query = "UPDATE songs SET path = ?, artist = ?, title = ? WHERE path = ?";
        return _query;
      }
    };
    this.deleteByPlaylistId = new t0_2(database) {
      @Override
      public String e() {
        // Every row carrying the given playlist id is removed in a single statement, not just one
        // song.
        final String _query = "DELETE FROM songs WHERE playlist_id = ?";
        return _query;
      }
    };
    this.deleteInCustomPlaylists = new t0_2(database) {
      @Override
      public String e() {
        // Rows in playlist ids 1, 2 and 3 are kept and all higher ids are removed. With ids 1 to 5
        // present, only the rows in 4 and 5 are deleted.
        final String _query = "DELETE FROM songs WHERE playlist_id > 3";
        return _query;
      }
    };
    this.deleteByPath = new t0_2(database) {
      @Override
      public String e() {
        // Matches path in every playlist, unlike the deletion adapter above, so one execution
        // removes that path from all playlists at once.
        final String _query = "DELETE FROM songs WHERE path = ?";
        return _query;
      }
    };
    this.deleteAllSongs = new t0_2(database) {
      @Override
      public String e() {
        // There is no WHERE clause, so every row in the table goes, all playlists included.
        final String _query = "DELETE FROM songs";
        return _query;
      }
    };
    this.deleteByMediaStoreIdInPlaylist = new t0_2(database) {
      @Override
      public String e() {
        // The delete is limited to playlist 2. A media_store_id that also appears under other
        // playlist ids keeps those rows.
        final String _query = "DELETE FROM songs WHERE playlist_id = 2 AND media_store_id = ?";
        return _query;
      }
    };
    this.deleteZeroDateAdded = new t0_2(database) {
      @Override
      public String e() {
        // Only rows whose date_added is exactly 0 are removed. Any other value, including a
        // negative one, is kept.
        final String _query = "DELETE FROM songs WHERE date_added = 0";
        return _query;
      }
    };
  }

  /**
   * Returns playlist 1 rows ordered by year, smallest first. Rows with equal year come back in no
   * guaranteed order, since year is the only sort key.
   */
  @Override
  public List<Song> getAllTracks() {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 ORDER BY year ASC";
    // The count passed with the SQL matches its number of ? placeholders: 0 here, 1 for
    // single-argument queries, and 4 in getTracksByName.
    final n0_2 _statement = n0_2.e(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping stays correct whatever order SELECT
      // * returns the columns in.
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Song _item;
        final long _tmpMediaStoreId;
        // media_store_id and date_added are read as long. The other numeric columns are read as
        // int.
        _tmpMediaStoreId = _cursor.getLong(_cursorIndexOfMediaStoreId);
        final String _tmpTitle;
        // Each nullable text column is checked with isNull first, so a stored NULL reaches the
        // Song as null.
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
        // Numeric columns are read without an isNull check. A NULL stored there comes back from an
        // Android SQLite cursor as 0.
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
        // The constructor arguments are in table column order. Swapping two String arguments would
        // still compile and silently mix the fields.
        _item = new Song(_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrack,_tmpGenre,_tmpDuration,_tmpSize,_tmpBookmark,_tmpYear,_tmpPlaylistId,_tmpDateAdded,_tmpPlayAmount,_tmpPath,_tmpImagePath,_tmpRating,_tmpLyrics);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both closes sit in finally, so the cursor and the statement are released even when mapping
      // a row throws.
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * All songs go through one adapter call between e() and i(). B() is reached only if that call
   * returns without throwing, and i() runs on every path.
   */
  @Override
  public void insertTracks(List<Song> songsToInsert) {
    database.d();
    database.e();
    try {
      songInsertionAdapter.j(songsToInsert);
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Matches one pattern against artist, album, title or genre, limited to playlist 1 and sorted by
   * artist.
   */
  @Override
  public List<Song> getTracksByName(String wildcard) {
    // AND binds tighter than OR in SQL, so each OR branch is its own "playlist_id = 1 AND column
    // LIKE ?" pair. That is why playlist_id = 1 is repeated four times; dropping the repeats would
    // let rows from any playlist match through the last three branches. ORDER BY applies to the
    // whole combined result, and rows with a NULL artist sort first because SQLite orders NULL
    // below every other value.
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist LIKE ? OR playlist_id = 1 AND album LIKE ? OR playlist_id = 1 AND title LIKE ? OR playlist_id = 1 AND genre LIKE ? ORDER BY artist ASC";
    // The SQL has four placeholders, and all four are bound to the same value below.
    final n0_2 _statement = n0_2.e(_sql, 4);
    // A null pattern binds NULL to all four placeholders, and LIKE NULL is never true, so the
    // result is empty. A non-null pattern is used exactly as given: without a % it must match the
    // whole column value. SQLite's LIKE ignores case only for ASCII letters.
    if (wildcard == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, wildcard);
    }
    if (wildcard == null) {
      _statement.D0(2);
    } else {
      _statement.F(2, wildcard);
    }
    if (wildcard == null) {
      _statement.D0(3);
    } else {
      _statement.F(3, wildcard);
    }
    if (wildcard == null) {
      _statement.D0(4);
    } else {
      _statement.F(4, wildcard);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * Returns all rows with the given playlist id, sorted by artist, with NULL artists first.
   */
  @Override
  public List<Song> getTracksById(int id) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ? ORDER BY artist ASC";
    final n0_2 _statement = n0_2.e(_sql, 1);
    _statement.e0(1, id);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * One Album is produced per song row of playlist 1. There is no DISTINCT or GROUP BY, so an
   * album with 12 songs appears 12 times in the list.
   */
  @Override
  public LiveData<List<Album>> observeSummaries() {
    final String _sql = "SELECT album, artist, path, image_path, date_added FROM songs WHERE playlist_id = 1";
    final n0_2 _statement = n0_2.e(_sql, 0);
    // The table name array lists only songs, the single table this query reads.
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        // The statement was bound once, outside call(), so every run of call() uses the same SQL
        // and arguments.
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Album _item;
            final String _tmpAlbum;
            // Columns are read by position, and the positions must follow the SELECT list: 0
            // album, 1 artist, 2 path, 3 image_path, 4 date_added. Reordering the SELECT without
            // changing these indexes would silently swap fields.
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
            final String _tmpUi_id;
            // The query selects no identifier column, so every Album built here has a null
            // _tmpUi_id.
            _tmpUi_id = null;
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(4);
            _item = new Album(_tmpAlbum,_tmpArtist,_tmpPath,_tmpImagePath,_tmpUi_id,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive call() because it is read
          // again on every invocation, so it is released in finalize instead.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.h();
      }
    });
  }

  /**
   * Matches album exactly within playlist 1, case-sensitive under SQLite's default comparison. A
   * null album returns an empty list because album = NULL is never true. Row order is unspecified
   * because there is no ORDER BY.
   */
  @Override
  public List<Song> getTracksByAlbum(String album) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND album = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (album == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, album);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  @Override
  public void deleteTrackById(int playlistId) {
    database.d();
    // The statement comes from its holder and goes back through h(_stmt) in finally, after i(), so
    // it is returned even when execution throws.
    final k_2 _stmt = deleteByPlaylistId.b();
    int _argIndex = 1;
    _stmt.e0(_argIndex, playlistId);
    database.e();
    try {
      // B() follows L(), so it is reached only when the delete completed without throwing. i()
      // still runs if L() throws.
      _stmt.L();
      database.B();
    } finally {
      database.i();
      deleteByPlaylistId.h(_stmt);
    }
  }

  /**
   * Returns playlist 1 rows with the largest date_added first.
   */
  @Override
  public List<Song> getTrackList() {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 ORDER BY date_added DESC";
    final n0_2 _statement = n0_2.e(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * Lists distinct genres across every playlist id, not only playlist 1. If any row has a NULL
   * genre, it contributes one Genre with a null name, and that entry is listed first in ascending
   * order.
   */
  @Override
  public List<Genre> getTrackFolders() {
    final String _sql = "SELECT DISTINCT genre FROM songs ORDER BY genre ASC";
    final n0_2 _statement = n0_2.e(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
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
        _item = new Genre(_tmpGenre);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * Uses the same filter as getTracksById but has no ORDER BY, so row order is whatever SQLite
   * returns and may vary between calls.
   */
  @Override
  public List<Song> getTracksByCategory(int playlistId) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    _statement.e0(1, playlistId);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * Holds the playlist 1 rows whose artist equals the argument exactly. A null argument binds
   * NULL, which matches nothing, so every run yields an empty list.
   */
  @Override
  public LiveData<List<Song>> observeTracksByName(String artist) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (artist == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, artist);
    }
    // The argument was bound before the callable was created, so the observed query always uses
    // the value passed to this call.
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
          final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
          final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
          final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
          final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfSize = a_2.e(_cursor, "size");
          final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
          final int _cursorIndexOfYear = a_2.e(_cursor, "year");
          final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
          final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
          final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
        _statement.h();
      }
    });
  }

  /**
   * Returns the first matching row of playlist 1, or null when nothing matches. If several rows
   * share the path, which one comes first is unspecified because there is no ORDER BY.
   */
  @Override
  public Song getTrackByPath(String trackPath) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND path = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (trackPath == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, trackPath);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
      final Song _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  @Override
  public void updateTracks(List<Song> tracksToUpdate) {
    database.d();
    database.e();
    try {
      songDeletionAdapter.k(tracksToUpdate);
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Holds the playlist 1 rows whose album equals the argument exactly. This is the same filter as
   * getTracksByAlbum, and a null argument gives an empty list.
   */
  @Override
  public LiveData<List<Song>> observeTracksByTitle(String album) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND album = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (album == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, album);
    }
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
          final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
          final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
          final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
          final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfSize = a_2.e(_cursor, "size");
          final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
          final int _cursorIndexOfYear = a_2.e(_cursor, "year");
          final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
          final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
          final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
        _statement.h();
      }
    });
  }

  /**
   * Holds the playlist 1 rows whose genre equals the argument exactly. A null argument gives an
   * empty list.
   */
  @Override
  public LiveData<List<Song>> observeTracksByAlbumName(String genre) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND genre = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (genre == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, genre);
    }
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
          final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
          final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
          final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
          final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfSize = a_2.e(_cursor, "size");
          final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
          final int _cursorIndexOfYear = a_2.e(_cursor, "year");
          final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
          final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
          final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
        _statement.h();
      }
    });
  }

  @Override
  public List<Song> getTracksByArtist(String name) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (name == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, name);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * One Artist is produced per song row of playlist 1, carrying that song's path, image_path,
   * date_added and genre. There is no DISTINCT, so an artist with 5 songs appears 5 times.
   */
  @Override
  public LiveData<List<Artist>> observeFeatured() {
    final String _sql = "SELECT artist, path, image_path, date_added, genre FROM songs WHERE playlist_id = 1";
    final n0_2 _statement = n0_2.e(_sql, 0);
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Artist>>() {
      @Override
      public List<Artist> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final List<Artist> _result = new ArrayList<Artist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Artist _item;
            final String _tmpArtist;
            // Positions follow the SELECT list: 0 artist, 1 path, 2 image_path, 3 date_added, 4
            // genre. The Artist constructor takes them in a different order, with the null
            // _tmpUi_id inserted before date_added.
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
            final String _tmpUi_id;
            _tmpUi_id = null;
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(3);
            final String _tmpGenre;
            if (_cursor.isNull(4)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(4);
            }
            _item = new Artist(_tmpArtist,_tmpPath,_tmpImagePath,_tmpUi_id,_tmpDateAdded,_tmpGenre);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.h();
      }
    });
  }

  /**
   * Returns distinct (artist, album, image_path) triples among playlist 1 rows whose genre is
   * exactly 'Speech'. The = comparison is case-sensitive under SQLite's default collation, so
   * 'speech' does not match. Two rows that differ only in image_path give two entries.
   */
  @Override
  public List<AudioBook> getCategories() {
    final String _sql = "SELECT DISTINCT artist, album, image_path FROM songs WHERE playlist_id = 1 AND genre = 'Speech'";
    final n0_2 _statement = n0_2.e(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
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
        _item = new AudioBook(_tmpArtist,_tmpAlbum,_tmpImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  /**
   * This is the single-song form of insertTracks, with the same order of e(), adapter call, B()
   * and i(). A song whose key is already stored replaces the existing row.
   */
  @Override
  public void insertSong(Song song) {
    database.d();
    database.e();
    try {
      songInsertionAdapter.k(song);
      database.B();
    } finally {
      database.i();
    }
  }

  @Override
  public List<Song> getTracksSince(long date) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 2 AND media_store_id = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    _statement.e0(1, date);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  /**
   * Removes the path from every playlist. A null path binds NULL and deletes nothing.
   */
  @Override
  public void deleteByPath(String path) {
    database.d();
    final k_2 _stmt = deleteByPath.b();
    int _argIndex = 1;
    if (path == null) {
      _stmt.D0(_argIndex);
    } else {
      _stmt.F(_argIndex, path);
    }
    database.e();
    try {
      _stmt.L();
      database.B();
    } finally {
      database.i();
      deleteByPath.h(_stmt);
    }
  }

  @Override
  public void deleteOlderThan(long date) {
    database.d();
    final k_2 _stmt = deleteByMediaStoreIdInPlaylist.b();
    int _argIndex = 1;
    _stmt.e0(_argIndex, date);
    database.e();
    try {
      _stmt.L();
      database.B();
    } finally {
      database.i();
      deleteByMediaStoreIdInPlaylist.h(_stmt);
    }
  }

  /**
   * The argument is matched against genre, the same column getTrackFolders lists distinct values
   * from, and only within playlist 1.
   */
  @Override
  public List<Song> getTracksByFolder(String folder) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND genre = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (folder == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, folder);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  @Override
  public List<Song> getTracksByGenre(String genre) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = 1 AND artist = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    if (genre == null) {
      _statement.D0(1);
    } else {
      _statement.F(1, genre);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
      final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
      final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
      final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfSize = a_2.e(_cursor, "size");
      final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
      final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
      final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
      final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
      final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
      _statement.h();
    }
  }

  @Override
  public void deleteAllTracks() {
    database.d();
    final k_2 _stmt = deleteZeroDateAdded.b();
    database.e();
    try {
      _stmt.L();
      database.B();
    } finally {
      database.i();
      deleteZeroDateAdded.h(_stmt);
    }
  }

  /**
   * Removes every row whose playlist_id is above 3; rows in playlists 1 to 3 stay. B() runs only
   * after L() returns, and the statement is handed back after i().
   */
  @Override
  public void clearCache() {
    database.d();
    final k_2 _stmt = deleteInCustomPlaylists.b();
    database.e();
    try {
      _stmt.L();
      database.B();
    } finally {
      database.i();
      deleteInCustomPlaylists.h(_stmt);
    }
  }

  /**
   * Holds all rows with the given playlist id. There is no ORDER BY, so row order is unspecified.
   */
  @Override
  public LiveData<List<Song>> observeTracksByPlaylist(int playlistId) {
    final String _sql = "SELECT * FROM songs WHERE playlist_id = ?";
    final n0_2 _statement = n0_2.e(_sql, 1);
    _statement.e0(1, playlistId);
    return database.l().e(new String[]{"songs"}, false, new Callable<List<Song>>() {
      @Override
      public List<Song> call() throws Exception {
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfMediaStoreId = a_2.e(_cursor, "media_store_id");
          final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
          final int _cursorIndexOfArtist = a_2.e(_cursor, "artist");
          final int _cursorIndexOfAlbum = a_2.e(_cursor, "album");
          final int _cursorIndexOfTrack = a_2.e(_cursor, "track");
          final int _cursorIndexOfGenre = a_2.e(_cursor, "genre");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfSize = a_2.e(_cursor, "size");
          final int _cursorIndexOfBookmark = a_2.e(_cursor, "bookmark");
          final int _cursorIndexOfYear = a_2.e(_cursor, "year");
          final int _cursorIndexOfPlaylistId = a_2.e(_cursor, "playlist_id");
          final int _cursorIndexOfDateAdded = a_2.e(_cursor, "date_added");
          final int _cursorIndexOfPlayAmount = a_2.e(_cursor, "play_amount");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfImagePath = a_2.e(_cursor, "image_path");
          final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
          final int _cursorIndexOfLyrics = a_2.e(_cursor, "lyrics");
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
        _statement.h();
      }
    });
  }

  /**
   * No type converters are required, so this returns an empty list that cannot be modified.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
