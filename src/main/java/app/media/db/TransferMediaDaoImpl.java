/*
 * Stores and reads transfer records in the SQLite table transfer_media through Room, mapping each
 * TransferMedia to eighteen columns. The write paths use adapters and shared statements built once
 * in the constructor. Every write method checks that it is not inside a suspending transaction,
 * opens a transaction, runs its statement, marks success and ends the transaction in a finally
 * block. Each read binds its arguments to a pooled RoomSQLiteQuery, walks the cursor column by
 * column and rebuilds TransferMedia objects. The two pending lookups return one row or null, while
 * getAllLive gives Room's invalidation tracker a query it reruns whenever the table changes.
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

import app.media2.TransferMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TransferMediaDao over one RoomDatabase. The column order in the INSERT and UPDATE
 * lists, the bind indexes and the argument order of the TransferMedia constructor all have to stay
 * in step, because each of them is positional.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransferMediaDaoImpl implements TransferMediaDao {
  // Shared by every method: it opens transactions, runs the read queries and supplies the
  // invalidation tracker behind getAllLive.
  private final RoomDatabase database;

  // Holds the INSERT statement and binds one entity into it per call, so the SQL text is written
  // once and reused by insert.
  private final EntityInsertionAdapter<TransferMedia> __insertionAdapterOfTransferMedia;

  // Holds the UPDATE statement keyed on id; update hands it a single entity per call.
  private final EntityDeletionOrUpdateAdapter<TransferMedia> __updateAdapterOfTransferMedia;

  // Statement that empties the table. It is acquired before use and released afterwards so that
  // the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Statement with one argument slot for the id. The value bound between acquire and release
  // belongs to that single call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement with one argument slot for the group id, used by deleteByGroupId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  // Builds the five statement holders. Each one only supplies its SQL through createQuery and
  // binding code; the write methods below do the executing.
  public TransferMediaDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfTransferMedia = new EntityInsertionAdapter<TransferMedia>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign a new id when the entity's id is 0
        return "INSERT OR ABORT INTO `transfer_media` (`id`,`group_id`,`is_group`,`date_added`,`type`,`type_name`,`item_count`,`file_name`,`source_path`,`destination_path`,`is_directory`,`file_size`,`copy_status`,`bookmark`,`was_interrupted`,`last_progress`,`new_progress`,`song_table_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferMedia value) {
        // A non-zero id is written as given, so the caller picks the key. OR ABORT makes the
        // statement fail instead of overwriting when a constraint, such as a duplicate key, is
        // hit.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        // Boxed Integer and String fields may be null and are written as SQL NULL. Primitive
        // fields such as group id, date, item count, directory flag, size, bookmark and
        // interrupted flag are always bound as numbers.
        if (value.getIsGroupItem() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer is unboxed and widened to long. The null check above is what keeps this
          // line from throwing on a null value.
          stmt.bindLong(3, value.getIsGroupItem());
        }
        stmt.bindLong(4, value.getDateAdded());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeName());
        }
        stmt.bindLong(7, value.getItemCount());
        if (value.getFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileName());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourcePath());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestinationPath());
        }
        // Indexes 11 to 15 must line up with is_directory through was_interrupted in the column
        // list of createQuery. Swapping two binds would silently store values in the wrong
        // columns.
        stmt.bindLong(11, value.getIsDirectory());
        stmt.bindLong(12, value.getFileSize());
        if (value.getCopyStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCopyStatus());
        }
        stmt.bindLong(14, value.getBookmark());
        stmt.bindLong(15, value.getWasInterrupted());
        if (value.getLastProgress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastProgress());
        }
        if (value.getNewProgress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNewProgress());
        }
        if (value.getSongTableData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSongTableData());
        }
      }
    };
    // The update adapter binds the same eighteen values as the insert and then binds the id a
    // second time for the WHERE clause.
    this.__updateAdapterOfTransferMedia = new EntityDeletionOrUpdateAdapter<TransferMedia>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself. Index 1 and index 19 receive the same getId(), so a row
        // keeps its key when updated.
        return "UPDATE OR ABORT `transfer_media` SET `id` = ?,`group_id` = ?,`is_group` = ?,`date_added` = ?,`type` = ?,`type_name` = ?,`item_count` = ?,`file_name` = ?,`source_path` = ?,`destination_path` = ?,`is_directory` = ?,`file_size` = ?,`copy_status` = ?,`bookmark` = ?,`was_interrupted` = ?,`last_progress` = ?,`new_progress` = ?,`song_table_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getIsGroupItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsGroupItem());
        }
        stmt.bindLong(4, value.getDateAdded());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeName());
        }
        stmt.bindLong(7, value.getItemCount());
        if (value.getFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileName());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourcePath());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestinationPath());
        }
        stmt.bindLong(11, value.getIsDirectory());
        stmt.bindLong(12, value.getFileSize());
        if (value.getCopyStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCopyStatus());
        }
        stmt.bindLong(14, value.getBookmark());
        stmt.bindLong(15, value.getWasInterrupted());
        if (value.getLastProgress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastProgress());
        }
        if (value.getNewProgress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNewProgress());
        }
        if (value.getSongTableData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSongTableData());
        }
        // Index 19 feeds WHERE id = ?. An entity whose id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(19, value.getId());
      }
    };
    // Takes no arguments, so deleteAll can acquire and run it directly.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transfer_media";
        return _query;
      }
    };
    // The single placeholder is filled by deleteById after acquire and before execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transfer_media WHERE id = ?";
        return _query;
      }
    };
    // Matches on group_id only, so every row carrying that group id is removed, whatever its
    // is_group value.
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transfer_media WHERE group_id = ?";
        return _query;
      }
    };
  }

  // Returns a LiveData whose value is the full table as a list. Room reruns the Callable below
  // each time transfer_media is written, for as long as the LiveData is observed.
  @Override
  public LiveData<List<TransferMedia>> getAllLive() {
    final String _sql = "SELECT * FROM transfer_media";
    // The query has no placeholders, so the argument count is 0. The same statement object serves
    // every rerun of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes should trigger a reload.
    // Passing false means the reload query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"transfer_media"}, false, new Callable<List<TransferMedia>>() {
      @Override
      public List<TransferMedia> call() throws Exception {
        // Runs on whatever thread LiveData uses for the Callable, not on the caller's thread, so
        // getAllLive itself never touches the database.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing, for example when the schema and
          // the entity differ.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfIsGroupItem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
          final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_path");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfCopyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_status");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfWasInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "was_interrupted");
          final int _cursorIndexOfLastProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "last_progress");
          final int _cursorIndexOfNewProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "new_progress");
          final int _cursorIndexOfSongTableData = CursorUtil.getColumnIndexOrThrow(_cursor, "song_table_data");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<TransferMedia> _result = new ArrayList<TransferMedia>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransferMedia _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final Integer _tmpIsGroupItem;
            // isNull is checked first so that a SQL NULL becomes a Java null. Reading it with
            // getInt would give a number instead.
            if (_cursor.isNull(_cursorIndexOfIsGroupItem)) {
              _tmpIsGroupItem = null;
            } else {
              _tmpIsGroupItem = _cursor.getInt(_cursorIndexOfIsGroupItem);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final String _tmpDestinationPath;
            if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
              _tmpDestinationPath = null;
            } else {
              _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
            }
            final int _tmpIsDirectory;
            _tmpIsDirectory = _cursor.getInt(_cursorIndexOfIsDirectory);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpCopyStatus;
            if (_cursor.isNull(_cursorIndexOfCopyStatus)) {
              _tmpCopyStatus = null;
            } else {
              _tmpCopyStatus = _cursor.getString(_cursorIndexOfCopyStatus);
            }
            final int _tmpBookmark;
            _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
            final int _tmpWasInterrupted;
            _tmpWasInterrupted = _cursor.getInt(_cursorIndexOfWasInterrupted);
            final Integer _tmpLastProgress;
            if (_cursor.isNull(_cursorIndexOfLastProgress)) {
              _tmpLastProgress = null;
            } else {
              _tmpLastProgress = _cursor.getInt(_cursorIndexOfLastProgress);
            }
            final Integer _tmpNewProgress;
            if (_cursor.isNull(_cursorIndexOfNewProgress)) {
              _tmpNewProgress = null;
            } else {
              _tmpNewProgress = _cursor.getInt(_cursorIndexOfNewProgress);
            }
            final String _tmpSongTableData;
            if (_cursor.isNull(_cursorIndexOfSongTableData)) {
              _tmpSongTableData = null;
            } else {
              _tmpSongTableData = _cursor.getString(_cursorIndexOfSongTableData);
            }
            // The arguments follow the TransferMedia constructor's parameter order, which matches
            // the column order used by the insert and update binds.
            _item = new TransferMedia(_tmpId,_tmpGroupId,_tmpIsGroupItem,_tmpDateAdded,_tmpType,_tmpTypeName,_tmpItemCount,_tmpFileName,_tmpSourcePath,_tmpDestinationPath,_tmpIsDirectory,_tmpFileSize,_tmpCopyStatus,_tmpBookmark,_tmpWasInterrupted,_tmpLastProgress,_tmpNewProgress,_tmpSongTableData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws. The statement stays open
          // because later reruns still need it.
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery only when this Callable is finalized,
      // since every rerun of the LiveData query reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every row in one transaction. Observers of getAllLive are told about the change once
  // the transaction ends.
  @Override
  public void deleteAll() {
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // call must not run.
    database.assertNotSuspendingTransaction();
    // The acquired statement must be released in the finally block below, or the holder cannot
    // hand it out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete threw, setTransactionSuccessful was skipped and endTransaction
      // rolls the delete back.
      database.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Overwrites the row whose id equals transferMedia's id with all eighteen fields of the entity,
  // inside a single transaction.
  @Override
  public void update(TransferMedia transferMedia) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped, so callers cannot tell whether any
      // row matched.
      __updateAdapterOfTransferMedia.handle(transferMedia);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Inserts one row and returns its row id. For an entity with id 0 this is the key SQLite
  // assigned, which callers can use for later updateById or deleteById calls.
  @Override
  public long insert(TransferMedia transferMedia) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of this line. The finally block then ends
      // the transaction without success, so nothing is kept.
      long _result = __insertionAdapterOfTransferMedia.insertAndReturnId(transferMedia);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Deletes the single row with this id, if any. An unknown id deletes nothing and does not throw.
  @Override
  public void deleteById(long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. The statement holder is not shared with
    // other calls until it is released below.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Oldest unfinished item (not a group entry) of the given group, or null
  @Override
  public TransferMedia getFirstPendingInGroup(int groupId) {
    // Rows whose is_group or copy_status is NULL never match, because a comparison with NULL is
    // not true. Example: in group 3, rows with date_added 100 and status DONE, 150 and status
    // NULL, and 200 and status PENDING return only the row at 200. Rows with equal date_added have
    // no fixed order between them.
    final String _sql = "SELECT * FROM transfer_media WHERE group_id = ? AND is_group == 0 AND copy_status != 'DONE' ORDER BY date_added ASC LIMIT 1";
    // One placeholder, filled by groupId just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The check runs before the query, so a call from a suspending transaction fails before it
    // touches the cursor.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsGroupItem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_path");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCopyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_status");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfWasInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "was_interrupted");
      final int _cursorIndexOfLastProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "last_progress");
      final int _cursorIndexOfNewProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "new_progress");
      final int _cursorIndexOfSongTableData = CursorUtil.getColumnIndexOrThrow(_cursor, "song_table_data");
      final TransferMedia _result;
      // LIMIT 1 means at most one row. If moveToFirst finds none, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final Integer _tmpIsGroupItem;
        if (_cursor.isNull(_cursorIndexOfIsGroupItem)) {
          _tmpIsGroupItem = null;
        } else {
          _tmpIsGroupItem = _cursor.getInt(_cursorIndexOfIsGroupItem);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpDestinationPath;
        if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
          _tmpDestinationPath = null;
        } else {
          _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
        }
        final int _tmpIsDirectory;
        _tmpIsDirectory = _cursor.getInt(_cursorIndexOfIsDirectory);
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCopyStatus;
        if (_cursor.isNull(_cursorIndexOfCopyStatus)) {
          _tmpCopyStatus = null;
        } else {
          _tmpCopyStatus = _cursor.getString(_cursorIndexOfCopyStatus);
        }
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpWasInterrupted;
        _tmpWasInterrupted = _cursor.getInt(_cursorIndexOfWasInterrupted);
        final Integer _tmpLastProgress;
        if (_cursor.isNull(_cursorIndexOfLastProgress)) {
          _tmpLastProgress = null;
        } else {
          _tmpLastProgress = _cursor.getInt(_cursorIndexOfLastProgress);
        }
        final Integer _tmpNewProgress;
        if (_cursor.isNull(_cursorIndexOfNewProgress)) {
          _tmpNewProgress = null;
        } else {
          _tmpNewProgress = _cursor.getInt(_cursorIndexOfNewProgress);
        }
        final String _tmpSongTableData;
        if (_cursor.isNull(_cursorIndexOfSongTableData)) {
          _tmpSongTableData = null;
        } else {
          _tmpSongTableData = _cursor.getString(_cursorIndexOfSongTableData);
        }
        _result = new TransferMedia(_tmpId,_tmpGroupId,_tmpIsGroupItem,_tmpDateAdded,_tmpType,_tmpTypeName,_tmpItemCount,_tmpFileName,_tmpSourcePath,_tmpDestinationPath,_tmpIsDirectory,_tmpFileSize,_tmpCopyStatus,_tmpBookmark,_tmpWasInterrupted,_tmpLastProgress,_tmpNewProgress,_tmpSongTableData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the live query, this statement serves only this call, so it goes back to the pool
      // immediately after the cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes in one transaction every row with this group id. That covers both the group entry and
  // the item rows when they share the value.
  @Override
  public void deleteByGroupId(int groupId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    // groupId is widened from int to long for binding. The comparison still matches the integer
    // stored in group_id.
    _stmt.bindLong(_argIndex, groupId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  // Oldest unfinished group entry, or null
  @Override
  public TransferMedia getFirstPendingGroup() {
    // Only rows with is_group exactly 1 and a non-NULL copy_status other than DONE qualify.
    // Example: group entries dated 50 with status DONE and 80 with status PENDING give the one
    // dated 80. If there are none, the result is null.
    final String _sql = "SELECT * FROM transfer_media WHERE is_group == 1 AND copy_status != 'DONE' ORDER BY date_added ASC LIMIT 1";
    // No placeholders here, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsGroupItem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_path");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCopyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "copy_status");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfWasInterrupted = CursorUtil.getColumnIndexOrThrow(_cursor, "was_interrupted");
      final int _cursorIndexOfLastProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "last_progress");
      final int _cursorIndexOfNewProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "new_progress");
      final int _cursorIndexOfSongTableData = CursorUtil.getColumnIndexOrThrow(_cursor, "song_table_data");
      final TransferMedia _result;
      // Only the first row is read. LIMIT 1 already ensures there is no second one.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final Integer _tmpIsGroupItem;
        if (_cursor.isNull(_cursorIndexOfIsGroupItem)) {
          _tmpIsGroupItem = null;
        } else {
          _tmpIsGroupItem = _cursor.getInt(_cursorIndexOfIsGroupItem);
        }
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpDestinationPath;
        if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
          _tmpDestinationPath = null;
        } else {
          _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
        }
        final int _tmpIsDirectory;
        _tmpIsDirectory = _cursor.getInt(_cursorIndexOfIsDirectory);
        final int _tmpFileSize;
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
        final String _tmpCopyStatus;
        if (_cursor.isNull(_cursorIndexOfCopyStatus)) {
          _tmpCopyStatus = null;
        } else {
          _tmpCopyStatus = _cursor.getString(_cursorIndexOfCopyStatus);
        }
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpWasInterrupted;
        _tmpWasInterrupted = _cursor.getInt(_cursorIndexOfWasInterrupted);
        final Integer _tmpLastProgress;
        if (_cursor.isNull(_cursorIndexOfLastProgress)) {
          _tmpLastProgress = null;
        } else {
          _tmpLastProgress = _cursor.getInt(_cursorIndexOfLastProgress);
        }
        final Integer _tmpNewProgress;
        if (_cursor.isNull(_cursorIndexOfNewProgress)) {
          _tmpNewProgress = null;
        } else {
          _tmpNewProgress = _cursor.getInt(_cursorIndexOfNewProgress);
        }
        final String _tmpSongTableData;
        if (_cursor.isNull(_cursorIndexOfSongTableData)) {
          _tmpSongTableData = null;
        } else {
          _tmpSongTableData = _cursor.getString(_cursorIndexOfSongTableData);
        }
        _result = new TransferMedia(_tmpId,_tmpGroupId,_tmpIsGroupItem,_tmpDateAdded,_tmpType,_tmpTypeName,_tmpItemCount,_tmpFileName,_tmpSourcePath,_tmpDestinationPath,_tmpIsDirectory,_tmpFileSize,_tmpCopyStatus,_tmpBookmark,_tmpWasInterrupted,_tmpLastProgress,_tmpNewProgress,_tmpSongTableData);
      } else {
        _result = null;
      }
      // The mapped entity is returned only after the cursor has been read. The finally block still
      // closes the cursor and releases the statement when mapping throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column maps straight to a long, int, Integer or String
  // without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
