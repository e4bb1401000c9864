/*
 * Room data access for the stream_playlist table of SongsDatabase. Writes share one insertion
 * adapter and two shared delete statements, all built once in the constructor, and each write runs
 * in its own transaction. Each one-shot read acquires a RoomSQLiteQuery, maps every row through
 * __entityCursorConverter and releases the query in a finally block. observeByPlaylist keeps its
 * query instead, so the LiveData can re-run it whenever Room reports a change to stream_playlist.
 */
package app.media.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media2.StreamPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the stream_playlist table. Entries with playlist_id 0 are the stream player's
 * current list; entries of a playlist carry its id.
 */
public final class StreamPlaylistDaoImpl implements StreamPlaylistDao {
  /**
   * The database that owns this DAO; SongsDatabase_Impl creates at most one instance per database
   * and passes itself in.
   */
  private final RoomDatabase database;

  /**
   * Compiles the INSERT OR REPLACE once and binds one entity per execution; both insert and
   * insertStreams use it.
   */
  private final EntityInsertionAdapter<StreamPlaylist> __insertionAdapterOfStreamPlaylist;

  /**
   * Shared statements hand out one compiled statement that is reused between calls, so each use
   * must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStreams;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylistId;

  public StreamPlaylistDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfStreamPlaylist = new EntityInsertionAdapter<StreamPlaylist>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns a new rowid. For
        // example, id 0 gets the next free id, while id 7 replaces the existing row 7 through OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `stream_playlist` (`id`,`stream_info_id`,`name`,`url`,`playlist_id`,`playlist_name`,`genre`,`last_played_item`,`last_played_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamPlaylist value) {
        // Parameter 1 is the nullif placeholder, so an entity with id 0 is stored as a new row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStreamInfoId());
        // The nullable strings are bound as NULL, but the table declares name, url, playlist_name
        // and genre NOT NULL with no default. A null in any of them makes the insert fail, even
        // under OR REPLACE.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        // A playlistId of 0 puts the row in the player's current list, which clearStreams and
        // getAllStreams work on.
        stmt.bindLong(5, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaylistName());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenre());
        }
        stmt.bindLong(8, value.getLastPlayedItem());
        stmt.bindLong(9, value.getLastPlayedList());
      }
    };
    this.__preparedStmtOfClearStreams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_playlist WHERE playlist_id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlaylistId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_playlist WHERE playlist_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final StreamPlaylist stream) {
    // Refuses to run inside a coroutine (suspending) Room transaction, where this blocking call
    // would use the wrong connection.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid of the written row: a fresh id when the entity's id was 0, or the same
      // id when an existing row was replaced.
      final long _result = __insertionAdapterOfStreamPlaylist.insertAndReturnId(stream);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertStreams(final List<StreamPlaylist> streams) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity rolls back every
      // entity. An empty list commits nothing.
      __insertionAdapterOfStreamPlaylist.insert(streams);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Empties the player's current list; entries that belong to a playlist stay.
   */
  @Override
  public void clearStreams() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStreams.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfClearStreams.release(_stmt);
    }
  }

  @Override
  public List<StreamPlaylist> getAllStreams() {
    // Ascending id follows insertion order for rows whose ids SQLite assigned, because each new
    // rowid normally lies above the current largest one.
    final String _sql = "SELECT * FROM stream_playlist WHERE playlist_id = 0 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The cursor's count sizes the list up front; an empty result yields an empty list, never
      // null.
      final List<StreamPlaylist> _result = new ArrayList<StreamPlaylist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id comes as text; playlist_id has INTEGER affinity, so "5" matches 5.
   */
  @Override
  public List<StreamPlaylist> getByPlaylist(final String playlistId) {
    final String _sql = "SELECT * FROM stream_playlist WHERE playlist_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and "playlist_id = NULL" is never true in SQL, so the result is an
    // empty list.
    if (playlistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<StreamPlaylist> _result = new ArrayList<StreamPlaylist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<StreamPlaylist>> observeByPlaylist(final String playlistId) {
    final String _sql = "SELECT * FROM stream_playlist WHERE playlist_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (playlistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistId);
    }
    // The invalidation tracker re-runs the Callable while the LiveData is observed, after any
    // committed write to stream_playlist. The false argument means the query does not run in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"stream_playlist"}, false, new Callable<List<StreamPlaylist>>() {
      @Override
      public List<StreamPlaylist> call() throws Exception {
        // The query runs on Room's query executor, not on the caller's thread, so there is no
        // assertNotSuspendingTransaction here. Only the cursor is closed, because the statement is
        // reused on the next run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<StreamPlaylist> _result = new ArrayList<StreamPlaylist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released only when this Callable is garbage collected, since every
      // re-run needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public StreamPlaylist getByPlaylistName(final String playlistName, final String url) {
    // Both values must match exactly. If several rows match, the lowest id wins; a null argument
    // never matches.
    final String _sql = "SELECT * FROM stream_playlist WHERE playlist_name = ? AND url = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (playlistName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistName);
    }
    if (url == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, url);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final StreamPlaylist _result;
      // Returns null when no row matches, rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every entry of the playlist with this id.
   */
  @Override
  public void deleteByPlaylist(final int playlistId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylistId.acquire();
    // The int is widened to long. Unlike getByPlaylist, this binds a number, so 0 deletes the
    // player's current list just as clearStreams does.
    _stmt.bindLong(1, playlistId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByPlaylistId.release(_stmt);
    }
  }

  /**
   * Maps the current row of a SELECT * cursor on stream_playlist; columns are looked up by name.
   */
  private static StreamPlaylist __entityCursorConverter(final Cursor _cursor) {
    // Column indices are looked up again for every row. getColumnIndexOrThrow throws
    // IllegalArgumentException if a query leaves out any of these columns, which is why only
    // SELECT * queries call this method.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfStreamInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_info_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
    final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
    final int _cursorIndexOfLastPlayedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "last_played_item");
    final int _cursorIndexOfLastPlayedList = CursorUtil.getColumnIndexOrThrow(_cursor, "last_played_list");
    // The INTEGER columns are read with getInt, so values are taken as Java ints.
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final int _tmpStreamInfoId = _cursor.getInt(_cursorIndexOfStreamInfoId);
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    final int _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
    final String _tmpPlaylistName;
    if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
      _tmpPlaylistName = null;
    } else {
      _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
    }
    final String _tmpGenre;
    if (_cursor.isNull(_cursorIndexOfGenre)) {
      _tmpGenre = null;
    } else {
      _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
    }
    final int _tmpLastPlayedItem = _cursor.getInt(_cursorIndexOfLastPlayedItem);
    final int _tmpLastPlayedList = _cursor.getInt(_cursorIndexOfLastPlayedList);
    return new StreamPlaylist(_tmpId, _tmpStreamInfoId, _tmpName, _tmpUrl, _tmpPlaylistId, _tmpPlaylistName, _tmpGenre, _tmpLastPlayedItem, _tmpLastPlayedList);
  }

  /**
   * The empty list tells SongsDatabase_Impl.getRequiredTypeConverters that this DAO needs no
   * TypeConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
