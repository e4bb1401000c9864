/*
 * Writes and reads radio stream records in stream_info and their URLs in stream_url through the
 * Room database passed to the constructor. Each write runs one prepared statement in its own
 * transaction, which is marked successful only after the statement returns, so a failure rolls it
 * back. insertStream returns a row id, and getStreamUrls later selects the URLs whose
 * stream_info_id equals such an id. observeStreams wraps its query in a LiveData that reruns when
 * stream_info changes, while search and getStreamUrls are one-off blocking reads.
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

import app.media2.StreamInfo;
import app.media2.StreamUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the stream_info table and the stream_url rows that point at it through
 * stream_info_id.
 */
public final class StreamInfoDaoImpl implements StreamInfoDao {
  /**
   * All methods share this database, which supplies the transactions and the invalidation tracker
   * that observeStreams uses.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StreamInfo> __insertionAdapterOfStreamInfo;

  private final EntityInsertionAdapter<StreamUrl> __insertionAdapterOfStreamUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStreams;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUrls;

  public StreamInfoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfStreamInfo = new EntityInsertionAdapter<StreamInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns one; any other id replaces the row
        // that has it, for example id 3 deletes row 3 and inserts the new values under 3.
        return "INSERT OR REPLACE INTO `stream_info` (`id`,`name`,`info`,`website`,`genre`,`url_count`,`play_amount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamInfo value) {
        // Placeholders follow the column order in createQuery: id, name, info, website, genre,
        // url_count, play_amount.
        stmt.bindLong(1, value.getId());
        // Null text fields are bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInfo());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenre());
        }
        stmt.bindLong(6, value.getUrlCount());
        stmt.bindLong(7, value.getPlayAmount());
      }
    };
    this.__insertionAdapterOfStreamUrl = new EntityInsertionAdapter<StreamUrl>(__db) {
      @Override
      public String createQuery() {
        // Uses the same nullif(?, 0) id handling as the stream_info insert, so a StreamUrl with id
        // 0 gets a fresh id.
        return "INSERT OR REPLACE INTO `stream_url` (`id`,`stream_info_id`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamUrl value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStreamInfoId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStreams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of stream_info.
        final String _query = "DELETE FROM stream_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUrls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stream_url";
        return _query;
      }
    };
  }

  /**
   * Returns the row id, which the stream's URL rows take as stream_info_id.
   */
  @Override
  public long insertStream(final StreamInfo streamInfo) {
    // Runs inside a transaction that commits only if setTransactionSuccessful is reached;
    // otherwise endTransaction in finally rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The returned long is SQLite's row id for the inserted row.
      final long _result = __insertionAdapterOfStreamInfo.insertAndReturnId(streamInfo);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertUrl(final StreamUrl streamUrl) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert returns nothing, unlike insertAndReturnId, so the new URL's id does not reach the
      // caller.
      __insertionAdapterOfStreamUrl.insert(streamUrl);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllStreams() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the shared statement
    // goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStreams.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAllStreams.release(_stmt);
    }
  }

  @Override
  public void deleteAllUrls() {
    database.assertNotSuspendingTransaction();
    // Clears stream_url with the same acquire, transaction and release steps as deleteAllStreams.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUrls.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAllUrls.release(_stmt);
    }
  }

  @Override
  public LiveData<List<StreamInfo>> observeStreams() {
    // In SQLite's ascending order, NULL names sort before all others.
    final String _sql = "SELECT * FROM stream_info ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only stream_info is watched, so writes to stream_url do not rerun this query.
    return database.getInvalidationTracker().createLiveData(new String[]{"stream_info"}, false, new Callable<List<StreamInfo>>() {
      @Override
      public List<StreamInfo> call() throws Exception {
        // The same bound query reruns on each change, so call closes only the cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // When there are no rows, the LiveData gets an empty list.
          final List<StreamInfo> _result = new ArrayList<StreamInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterStreamInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<StreamUrl> getStreamUrls(final int streamInfoId) {
    // URLs come back in id order, and a stream with no URLs yields an empty list.
    final String _sql = "SELECT * FROM stream_url WHERE stream_info_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, streamInfoId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<StreamUrl> _result = new ArrayList<StreamUrl>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterStreamUrl(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query is used as a LIKE pattern on name and genre, so the caller adds the % wildcards.
   */
  @Override
  public List<StreamInfo> search(final String query) {
    // Example: with the query %jazz%, a station named Smooth FM with genre Jazz matches through
    // genre, because SQLite's LIKE ignores the case of ASCII letters by default.
    final String _sql = "SELECT * FROM stream_info WHERE name LIKE ? OR genre LIKE ? ORDER BY name ASC";
    // There are two bind arguments because the same query string fills both LIKE placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null query binds NULL to both placeholders; LIKE NULL is never true, so the result is an
    // empty list.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    if (query == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, query);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<StreamInfo> _result = new ArrayList<StreamInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterStreamInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the current row of a SELECT * cursor on stream_info; columns are looked up by name.
   */
  private static StreamInfo __entityCursorConverterStreamInfo(final Cursor _cursor) {
    // A missing column throws IllegalArgumentException, and the indexes are looked up again for
    // every row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
    final int _cursorIndexOfUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "url_count");
    final int _cursorIndexOfPlayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_amount");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpInfo;
    if (_cursor.isNull(_cursorIndexOfInfo)) {
      _tmpInfo = null;
    } else {
      _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
    }
    final String _tmpWebsite;
    if (_cursor.isNull(_cursorIndexOfWebsite)) {
      _tmpWebsite = null;
    } else {
      _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
    }
    final String _tmpGenre;
    if (_cursor.isNull(_cursorIndexOfGenre)) {
      _tmpGenre = null;
    } else {
      _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
    }
    // url_count and play_amount are read with getInt.
    final int _tmpUrlCount = _cursor.getInt(_cursorIndexOfUrlCount);
    final int _tmpPlayAmount = _cursor.getInt(_cursorIndexOfPlayAmount);
    return new StreamInfo(_tmpId, _tmpName, _tmpInfo, _tmpWebsite, _tmpGenre, _tmpUrlCount, _tmpPlayAmount);
  }

  /**
   * Maps the current row of a SELECT * cursor on stream_url; columns are looked up by name.
   */
  private static StreamUrl __entityCursorConverterStreamUrl(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // stream_info_id is read as an int, matching the int streamInfoId parameter of getStreamUrls.
    final int _cursorIndexOfStreamInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_info_id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final int _tmpStreamInfoId = _cursor.getInt(_cursorIndexOfStreamInfoId);
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    // The arguments are positional: id, stream info id, url.
    return new StreamUrl(_tmpId, _tmpStreamInfoId, _tmpUrl);
  }

  /**
   * No type converters are needed, because both entities bind and read only integer and text
   * columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
