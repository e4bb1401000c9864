/*
 * Stores and reads Playlist objects in the playlists SQLite table through the Room database passed
 * to the constructor. The constructor prepares one adapter or shared statement per kind of write.
 * Each write method calls assertNotSuspendingTransaction, opens a transaction, runs its statement
 * and marks success before the transaction ends, so a write that throws is rolled back. Reads take
 * a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil.query and build each row
 * into a Playlist with one shared converter, then close the cursor and release the query.
 * observeById instead keeps its query alive inside a LiveData that reruns it whenever the
 * playlists table changes.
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

import app.media2.Playlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the playlists table. Inserts replace a row with the same id, and an id of 0 lets
 * SQLite assign the next one.
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * Every method here runs on this Room database, which owns the transactions and the invalidation
   * tracker that observeById uses.
   */
  private final RoomDatabase database;

  /**
   * insert reuses this adapter, and its bind fills the twelve placeholders from the playlist's
   * getters in column order.
   */
  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  /**
   * Deletes by the playlist's id only; no other field of the passed playlist is read.
   */
  private final EntityDeletionOrUpdateAdapter<Playlist> __deletionAdapterOfPlaylist;

  /**
   * update uses this adapter; it finds the row by id and rewrites every column.
   */
  private final EntityDeletionOrUpdateAdapter<Playlist> __updateAdapterOfPlaylist;

  /**
   * One compiled statement is handed out for reuse, so deleteById pairs each acquire with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * deleteAll pairs its acquire with a release in the same way as deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The constructor only builds the statement holders; each holder's SQL is compiled when it is
   * first acquired or used.
   */
  public PlaylistDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // Example: a playlist with id 0 binds 0 to the first placeholder, nullif turns it into
        // NULL and SQLite picks the id; a playlist with id 7 keeps 7, and an existing row 7 is
        // deleted and then inserted again with these values.
        return "INSERT OR REPLACE INTO `playlists` (`id`,`type`,`title`,`custom_image_path`,`track_amount`,`duration`,`size`,`copy_status_to_watch`,`bookmark_track`,`bookmark_second`,`bookmark_date`,`date_added`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // Placeholder indexes start at 1 and follow the column list in createQuery; reordering one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable text fields are bound as SQL NULL rather than passed to bindString.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCustomImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomImagePath());
        }
        // Numeric fields are bound directly, and int values widen to long.
        stmt.bindLong(5, value.getTrackAmount());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getSize());
        if (value.getCopyStatusToWatch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCopyStatusToWatch());
        }
        stmt.bindLong(9, value.getBookmarkTrack());
        stmt.bindLong(10, value.getBookmarkSecond());
        stmt.bindLong(11, value.getBookmarkDate());
        stmt.bindLong(12, value.getDateAdded());
      }
    };
    this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playlists` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // Only the id is bound, so a playlist whose other fields are out of date still deletes the
        // stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and update's transaction is then rolled
        // back. A playlist whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `playlists` SET `id` = ?,`type` = ?,`title` = ?,`custom_image_path` = ?,`track_amount` = ?,`duration` = ?,`size` = ?,`copy_status_to_watch` = ?,`bookmark_track` = ?,`bookmark_second` = ?,`bookmark_date` = ?,`date_added` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // The id fills both the SET list and, at placeholder 13, the WHERE clause, so the row
        // keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCustomImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomImagePath());
        }
        stmt.bindLong(5, value.getTrackAmount());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getSize());
        if (value.getCopyStatusToWatch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCopyStatusToWatch());
        }
        stmt.bindLong(9, value.getBookmarkTrack());
        stmt.bindLong(10, value.getBookmarkSecond());
        stmt.bindLong(11, value.getBookmarkDate());
        stmt.bindLong(12, value.getDateAdded());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlists WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlists";
        return _query;
      }
    };
  }

  /**
   * Returns the row id, which is the new playlist id when the playlist came in with id 0.
   */
  @Override
  public long insert(final Playlist playlist) {
    // The same assertNotSuspendingTransaction check runs before any database work in every method
    // here, though not inside the LiveData callable of observeById.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the row that now holds the playlist.
      final long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
      // Without this mark, endTransaction in the finally block rolls the insert back, and that is
      // what happens when insertAndReturnId throws.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Playlist playlist) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the count of changed rows, which update does not pass on; a count of 0
      // means no playlist had this id.
      __updateAdapterOfPlaylist.handle(playlist);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Playlist playlist) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Follows the same transaction steps as insert; an id with no row deletes nothing and raises
      // no error.
      __deletionAdapterOfPlaylist.handle(playlist);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released in the
    // finally block after it ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Removes every playlist row with one statement; running it on an empty table raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Playlist> getAll() {
    // Sorting by id keeps the order the same from call to call.
    final String _sql = "SELECT * FROM playlists ORDER BY id ASC";
    // The 0 is the number of bind arguments; acquire takes a pooled query object, and release
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is sized from the row count, so an empty table yields an empty list and never
      // null.
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // Both are freed in finally, even when a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Playlist getById(final int id) {
    final String _sql = "SELECT * FROM playlists WHERE id = ?";
    // The query has one bind argument, and the id fills position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Playlist _result;
      // Only the first row is read; when there is no row, the method returns null.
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
   * Holds null while no playlist has this id.
   */
  @Override
  public LiveData<Playlist> observeById(final int id) {
    final String _sql = "SELECT * FROM playlists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The invalidation tracker watches the named table: each write to playlists reruns call on a
    // background thread and posts the new value. false means the query does not run in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"playlists"}, false, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        // The same bound statement serves every rerun, so call closes only the cursor and does not
        // release the statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Playlist _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage-collected, so it
      // lives as long as the LiveData that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * With several playlists of the same title, the one with the lowest id is returned.
   */
  @Override
  public Playlist getByTitle(final String title) {
    final String _sql = "SELECT * FROM playlists WHERE title = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null title binds NULL, and title = NULL is never true in SQL, so no row matches and the
    // method returns null.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Playlist _result;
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
   * Maps the current row of a SELECT * cursor on playlists; columns are looked up by name.
   */
  private static Playlist __entityCursorConverter(final Cursor _cursor) {
    // Column indexes are looked up again for every row; a missing column throws
    // IllegalArgumentException, so a table that lacks any of these twelve columns fails on the
    // first row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfCustomImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_image_path");
    final int _cursorIndexOfTrackAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "track_amount");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfCopyStatusToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_status_to_watch");
    final int _cursorIndexOfBookmarkTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_track");
    final int _cursorIndexOfBookmarkSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_second");
    final int _cursorIndexOfBookmarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_date");
    final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
    // id, track_amount, duration and the two bookmark ints are read with getInt, while size,
    // bookmark_date and date_added are read with getLong, so only those three keep values beyond
    // the int range.
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpType;
    // Each text column is checked with isNull first, so SQL NULL becomes a null String.
    if (_cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getString(_cursorIndexOfType);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpCustomImagePath;
    if (_cursor.isNull(_cursorIndexOfCustomImagePath)) {
      _tmpCustomImagePath = null;
    } else {
      _tmpCustomImagePath = _cursor.getString(_cursorIndexOfCustomImagePath);
    }
    final int _tmpTrackAmount = _cursor.getInt(_cursorIndexOfTrackAmount);
    final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
    final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
    final String _tmpCopyStatusToWatch;
    if (_cursor.isNull(_cursorIndexOfCopyStatusToWatch)) {
      _tmpCopyStatusToWatch = null;
    } else {
      _tmpCopyStatusToWatch = _cursor.getString(_cursorIndexOfCopyStatusToWatch);
    }
    final int _tmpBookmarkTrack = _cursor.getInt(_cursorIndexOfBookmarkTrack);
    final int _tmpBookmarkSecond = _cursor.getInt(_cursorIndexOfBookmarkSecond);
    final long _tmpBookmarkDate = _cursor.getLong(_cursorIndexOfBookmarkDate);
    final long _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
    // The arguments are positional, so their order must match the parameter order of Playlist's
    // constructor.
    return new Playlist(_tmpId, _tmpType, _tmpTitle, _tmpCustomImagePath, _tmpTrackAmount, _tmpDuration, _tmpSize, _tmpCopyStatusToWatch, _tmpBookmarkTrack, _tmpBookmarkSecond, _tmpBookmarkDate, _tmpDateAdded);
  }

  /**
   * No type converters are needed, because every Playlist field is bound and read as a long, an
   * int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
