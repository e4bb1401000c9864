/*
 * Reads and writes the single premium row through Room. The constructor prepares the insert
 * adapter and a shared delete statement. premiumLiveData re-runs its query whenever the premium
 * table changes, and insert and deleteAll each run inside their own transaction.
 */
package data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the premium table. An insert replaces the row with the same id.
 */
public final class EntitlementDao_Impl implements EntitlementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entitlement> __insertionAdapterOfEntitlement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EntitlementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitlement = new EntityInsertionAdapter<Entitlement>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column order: entitled first, id second, as bound below.
        return "INSERT OR REPLACE INTO `premium` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entitlement value) {
        // SQLite has no boolean, so entitled is stored as 1 or 0 and read back as true for any
        // nonzero value.
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getId());
      }
    };
    // Compiled once and shared across calls; deleteAll acquires it and must release it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM premium";
        return _query;
      }
    };
  }

  /**
   * Holds null while the table is empty, i.e. while premium is not owned.
   */
  @Override
  public LiveData<Entitlement> premiumLiveData() {
    final String _sql = "SELECT * FROM premium LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the query runs outside a transaction; the callable is re-run each time
    // the listed table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"premium"}, false, new Callable<Entitlement>() {
      @Override
      public Entitlement call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Entitlement _result;
          if (_cursor.moveToFirst()) {
            final boolean _tmpEntitled = _cursor.getInt(_cursorIndexOfEntitled) != 0;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new Entitlement(_tmpEntitled, _tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the LiveData, so it is released only when the callable is
      // collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final Entitlement entitlement) {
    // Room check that refuses this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntitlement.insert(entitlement);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
