/*
 * Reads and writes cached purchases through Room, turning each Purchase into one text column on
 * insert and parsing it back on read. insert stores every given purchase in one transaction.
 * getAll loads every row at once and fails as a whole if any row cannot be parsed.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Data access for the cached_purchases table. A purchase is stored in the data column as its
 * original JSON, a '|' and its signature; the signature is Base64, so the last '|' splits the two.
 */
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedPurchase> __insertionAdapterOfCachedPurchase;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<CachedPurchase>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL, so the rows insert() creates, all with id 0, are not
        // written under one shared id.
        return "INSERT OR REPLACE INTO `cached_purchases` (`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
        stmt.bindString(1, toData(value.purchase()));
        stmt.bindLong(2, value.getId());
      }
    };
  }

  @Override
  public List<CachedPurchase> getAll() {
    final String _sql = "SELECT * FROM cached_purchases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CachedPurchase> _result = new ArrayList<CachedPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // An unparsable row throws from toPurchase and ends the whole read.
        final Purchase _tmpData = toPurchase(_cursor.getString(_cursorIndexOfData));
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.add(new CachedPurchase(_tmpData, _tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike a LiveData query, this statement is released as soon as the read ends.
      _statement.release();
    }
  }

  /**
   * Every purchase gets its own row, all in one transaction.
   */
  @Override
  public void insert(final Purchase... purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      for (Purchase purchase : purchases) {
        // Each purchase becomes a new CachedPurchase with id 0, which the query turns into NULL.
        __insertionAdapterOfCachedPurchase.insert(new CachedPurchase(purchase, 0));
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static String toData(Purchase purchase) {
    return purchase.getOriginalJson() + '|' + purchase.getSignature();
  }

  private static Purchase toPurchase(String data) {
    // The last '|' is used because the JSON part may itself contain '|'; for "{...}|ABC=" the
    // split falls just before "ABC=".
    final int split = data.lastIndexOf('|');
    try {
      return new Purchase(data.substring(0, split), data.substring(split + 1));
    } catch (JSONException e) {
      // JSONException is checked and getAll declares none, so it is rethrown unchecked.
      throw new IllegalStateException("Unreadable cached purchase", e);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
