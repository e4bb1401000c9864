/*
 * Keeps the Play details of each SKU in augmented_sku_details, next to a purchasable flag that
 * Play does not supply. insert looks a SKU up and either adds it as purchasable or rewrites only
 * its detail columns, so the flag survives refreshes; setPurchasable changes only the flag. The
 * two LiveData queries filter rows by billing type and re-run whenever the table changes.
 * findBySku reads one row directly.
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

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the augmented_sku_details table, one row per SKU.
 */
public final class SkuDetailsDao_Impl implements SkuDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuEntity> __insertionAdapterOfSkuEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetPurchasable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDetails;

  public SkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkuEntity = new EntityInsertionAdapter<SkuEntity>(__db) {
      @Override
      public String createQuery() {
        // Used only for SKUs not stored yet; the placeholders follow this column order, with
        // canPurchase first.
        return "INSERT OR REPLACE INTO `augmented_sku_details` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuEntity value) {
        stmt.bindLong(1, value.isPurchasable() ? 1 : 0);
        // sku is bound directly and so must be present; the other detail columns go through
        // bindNullable and may be NULL.
        stmt.bindString(2, value.sku());
        bindNullable(stmt, 3, value.getType());
        bindNullable(stmt, 4, value.getPrice());
        bindNullable(stmt, 5, value.getTitle());
        bindNullable(stmt, 6, value.getDescription());
        bindNullable(stmt, 7, value.originalJson());
      }
    };
    this.__preparedStmtOfSetPurchasable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE augmented_sku_details SET canPurchase = ? WHERE sku = ?";
        return _query;
      }
    };
    // Its SET list leaves out canPurchase, which is how an existing SKU keeps the flag set through
    // setPurchasable.
    this.__preparedStmtOfUpdateDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE augmented_sku_details SET type = ?, price = ?, title = ?, description = ?, originalJson = ? WHERE sku = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<SkuEntity>> inAppSkuDetailsLiveData() {
    // "inapp" and "subs" are the Play billing type strings; a row with a NULL type shows in
    // neither list.
    return observeByType("inapp");
  }

  @Override
  public LiveData<List<SkuEntity>> subsSkuDetailsLiveData() {
    return observeByType("subs");
  }

  private LiveData<List<SkuEntity>> observeByType(final String type) {
    final String _sql = "SELECT * FROM augmented_sku_details WHERE type = ?";
    // The bound statement belongs to the returned LiveData and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    // Any write to the table, setPurchasable included, makes Room re-run the query and post a
    // fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"augmented_sku_details"}, false, new Callable<List<SkuEntity>>() {
      @Override
      public List<SkuEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SkuEntity> _result = new ArrayList<SkuEntity>(_cursor.getCount());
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
        _statement.release();
      }
    });
  }

  @Override
  public SkuEntity findBySku(final String sku) {
    final String _sql = "SELECT * FROM augmented_sku_details WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sku);
    // Also called by insert while its transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkuEntity _result;
      // Only the first matching row is read; no row gives null.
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
   * Changes nothing for a SKU that is not stored yet.
   */
  @Override
  public void setPurchasable(final String sku, final boolean canPurchase) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPurchasable.acquire();
    _stmt.bindLong(1, canPurchase ? 1 : 0);
    _stmt.bindString(2, sku);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPurchasable.release(_stmt);
    }
  }

  /**
   * Looks the SKU up and inserts or updates it in one transaction.
   */
  @Override
  public void insert(final SkuDetails skuDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Lookup and write share one transaction, so both commit together. For example, a new SKU
      // becomes a row with canPurchase 1. If setPurchasable later stores 0, a refresh with a new
      // price runs the UPDATE and the row keeps 0.
      if (findBySku(skuDetails.getSku()) == null) {
        __insertionAdapterOfSkuEntity.insert(new SkuEntity(true, skuDetails.getSku(), skuDetails.getType(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getOriginalJson()));
      } else {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails.acquire();
        try {
          bindNullable(_stmt, 1, skuDetails.getType());
          bindNullable(_stmt, 2, skuDetails.getPrice());
          bindNullable(_stmt, 3, skuDetails.getTitle());
          bindNullable(_stmt, 4, skuDetails.getDescription());
          bindNullable(_stmt, 5, skuDetails.getOriginalJson());
          // The sku is the sixth placeholder, in the WHERE clause, after the five SET values.
          _stmt.bindString(6, skuDetails.getSku());
          _stmt.executeUpdateDelete();
        } finally {
          // Released in its own finally so the shared statement is returned even if the update
          // throws, before the outer transaction ends.
          __preparedStmtOfUpdateDetails.release(_stmt);
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds NULL for a missing value instead of passing null to bindString.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Column indices are looked up by name for each row, so the converter does not depend on the
   * column order of SELECT *.
   */
  private static SkuEntity __entityCursorConverter(final Cursor _cursor) {
    final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
    // canPurchase is true for any nonzero value; sku is read without a null check, while the other
    // text columns map NULL to null.
    return new SkuEntity(
        _cursor.getInt(_cursorIndexOfCanPurchase) != 0,
        _cursor.getString(_cursorIndexOfSku),
        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
        _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice),
        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
        _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
        _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson));
  }

  /**
   * Room's hook for type converters; none are needed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
