/*
 * Runs the played_media SQL through the Room database handed in at construction. One insertion
 * adapter and one shared delete statement are built once and reused. The synchronous reads run on
 * the calling thread, then close their cursor and release their query in a finally block. Insert
 * and delete run inside a transaction that commits only if the statement returns normally.
 * observeByUrl instead hands its query to the invalidation tracker, which runs it again after
 * changes. Every read maps rows with the same converter.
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

import app.media2.PlayedMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the played_media table. Rows come back in insertion order (by id).
 */
public final class PlayedMediaDaoImpl implements PlayedMediaDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PlayedMedia> __insertionAdapterOfPlayedMedia;

  /**
   * One DELETE statement shared across calls: acquired per call and released afterwards so the
   * next call can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByValue;

  public PlayedMediaDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfPlayedMedia = new EntityInsertionAdapter<PlayedMedia>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, OR REPLACE overwrites the old row instead of failing. nullif(?, 0)
        // turns an id of 0 into NULL, so a new row is added; any other id, say 7, replaces row 7
        // if it exists.
        return "INSERT OR REPLACE INTO `played_media` (`id`,`type`,`value`,`title`,`sub_title`,`play_amount`,`song_path`,`image_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayedMedia value) {
        // Placeholders are 1-based and follow the column list: 1 is id and 8 is image_path.
        stmt.bindLong(1, value.getId());
        // Each nullable string goes through bindNull when absent, since bindString is only given
        // non-null values.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitle());
        }
        // play_amount is a primitive, so it is bound directly without a null branch.
        stmt.bindLong(6, value.getPlayAmount());
        if (value.getSongPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSongPath());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
      }
    };
    this.__preparedStmtOfDeleteByValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose value matches, not only the first.
        final String _query = "DELETE FROM played_media WHERE value = ?";
        return _query;
      }
    };
  }

  /**
   * An id of 0 gets the next free id, so the row goes to the end of the insertion order.
   */
  @Override
  public long insert(final PlayedMedia playedMedia) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Gives the new row's id, or the kept id when a row was replaced.
      final long _result = __insertionAdapterOfPlayedMedia.insertAndReturnId(playedMedia);
      // An exception skips this mark, so endTransaction rolls back and a failed insert leaves the
      // table unchanged.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<PlayedMedia> getAll() {
    final String _sql = "SELECT * FROM played_media ORDER BY id ASC";
    // Takes a pooled query object for zero arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false means the cursor is read directly, not first copied into memory; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      final List<PlayedMedia> _result = new ArrayList<PlayedMedia>(_cursor.getCount());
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
  public List<PlayedMedia> getByType(final String type) {
    final String _sql = "SELECT * FROM played_media WHERE type = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL, and type = NULL is true for no row in SQL, so null returns an empty
    // list.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<PlayedMedia> _result = new ArrayList<PlayedMedia>(_cursor.getCount());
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
  public PlayedMedia findByValue(final String value) {
    // With several rows of equal value, LIMIT 1 after ORDER BY id returns the one with the lowest
    // id.
    final String _sql = "SELECT * FROM played_media WHERE value = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final PlayedMedia _result;
      // moveToFirst is false on an empty result, so no match, or a null value, gives null.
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

  @Override
  public void deleteByValue(final String value) {
    database.assertNotSuspendingTransaction();
    // Hands out the shared statement, or a fresh one while it is busy; the finally block gives it
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByValue.acquire();
    // A null value binds NULL, which matches nothing, so nothing is deleted.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    database.beginTransaction();
    try {
      // The count of removed rows is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByValue.release(_stmt);
    }
  }

  /**
   * A stream is recorded with its URL as value, so this lists the entries of one stream.
   */
  @Override
  public LiveData<List<PlayedMedia>> observeByUrl(final String url) {
    // No LIMIT, unlike findByValue, so every row with this value is listed.
    final String _sql = "SELECT * FROM played_media WHERE value = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (url == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, url);
    }
    // While the LiveData is active, each change to played_media runs call again off the main
    // thread. false means call is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"played_media"}, false, new Callable<List<PlayedMedia>>() {
      @Override
      public List<PlayedMedia> call() throws Exception {
        // Each run queries again with the same bound statement, so the statement is not released
        // here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<PlayedMedia> _result = new ArrayList<PlayedMedia>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must outlive every run, so it is released only when this callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Maps the current row of a SELECT * cursor on played_media; columns are looked up by name.
   */
  private static PlayedMedia __entityCursorConverter(final Cursor _cursor) {
    // Indices are looked up again for each row; a missing column makes getColumnIndexOrThrow
    // throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
    final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
    final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_path");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
    // id and play_amount are read as primitives without a null check.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpType;
    if (_cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getString(_cursorIndexOfType);
    }
    final String _tmpValue;
    if (_cursor.isNull(_cursorIndexOfValue)) {
      _tmpValue = null;
    } else {
      _tmpValue = _cursor.getString(_cursorIndexOfValue);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpSubTitle;
    if (_cursor.isNull(_cursorIndexOfSubTitle)) {
      _tmpSubTitle = null;
    } else {
      _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
    }
    final int _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
    final String _tmpSongPath;
    if (_cursor.isNull(_cursorIndexOfSongPath)) {
      _tmpSongPath = null;
    } else {
      _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
    }
    final String _tmpImagePath;
    if (_cursor.isNull(_cursorIndexOfImagePath)) {
      _tmpImagePath = null;
    } else {
      _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
    }
    // Arguments follow the column order, the same order insert binds them in.
    return new PlayedMedia(_tmpId, _tmpType, _tmpValue, _tmpTitle, _tmpSubTitle, _tmpPlayAmount, _tmpSongPath, _tmpImagePath);
  }

  /**
   * Empty: this class registers no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
