/*
 * Room database implementation behind LocalBillingDb with four tables: cached_purchases, premium,
 * premium_plus and augmented_sku_details. createOpenHelper supplies the schema callbacks Room uses
 * to create, validate, drop and open the SQLite file, and createInvalidationTracker registers the
 * same four tables for change notification. The three DAO getters build their DAO implementations
 * lazily, at most once per database instance, passing this database in and sharing the instance's
 * monitor. clearAllTables empties every table in one transaction and then compacts the file.
 */
package branoro.de.wearsync.home.payment.localdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.EntitlementDao;
import data.EntitlementDao_Impl;
import data.PurchaseDao;
import data.PurchaseDao_Impl;
import data.SkuDetailsDao;
import data.SkuDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalBillingDb_Impl extends LocalBillingDb {
  /**
   * The three DAO fields are volatile so the double-checked locking in their getters publishes a
   * fully built instance to a thread that reads a non-null value without taking the lock.
   */
  private volatile EntitlementDao premiumDao;

  private volatile PurchaseDao _cachedPurchaseDao;

  private volatile SkuDetailsDao _augmentedSkuDetailsDao;

  @Override
  public PurchaseDao getSubscriptionDao() {
    // Fast path without locking; once set, the field is never reassigned.
    if (_cachedPurchaseDao != null) {
      return _cachedPurchaseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and entering the block; without it two PurchaseDao_Impl instances could
        // be built.
        if(_cachedPurchaseDao == null) {
          _cachedPurchaseDao = new PurchaseDao_Impl(this);
        }
        return _cachedPurchaseDao;
      }
    }
  }

  @Override
  public EntitlementDao getPurchaseDao() {
    // Same lazy once-only pattern as getSubscriptionDao, guarded by the same monitor (this).
    if (premiumDao != null) {
      return premiumDao;
    } else {
      synchronized(this) {
        if(premiumDao == null) {
          premiumDao = new EntitlementDao_Impl(this);
        }
        return premiumDao;
      }
    }
  }

  @Override
  public SkuDetailsDao getHistoryDao() {
    // Returns the SkuDetailsDao, created once in the same way as the other two DAOs.
    if (_augmentedSkuDetailsDao != null) {
      return _augmentedSkuDetailsDao;
    } else {
      synchronized(this) {
        if(_augmentedSkuDetailsDao == null) {
          _augmentedSkuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _augmentedSkuDetailsDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only the four listed
    // tables are tracked for invalidation.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_purchases","premium","premium_plus","augmented_sku_details");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Schema version 1 is given to the delegate; the two strings after the delegate are the
    // identity hash written to room_master_table and a legacy hash, which RoomOpenHelper compares
    // with the stored value when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // cached_purchases uses an AUTOINCREMENT id, so ids of deleted rows are not reused;
        // premium and premium_plus are keyed by a plain integer id and augmented_sku_details by
        // the sku text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_purchases` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_plus` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `augmented_sku_details` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        // room_master_table holds one row with id 42 whose identity_hash lets Room detect a schema
        // mismatch; INSERT OR REPLACE keeps it a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cba361e8c841ad77f12fda2f442d6ec3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped here; createAllTables rewrites its row with INSERT OR
        // REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `cached_purchases`");
        db.execSQL("DROP TABLE IF EXISTS `premium`");
        db.execSQL("DROP TABLE IF EXISTS `premium_plus`");
        db.execSQL("DROP TABLE IF EXISTS `augmented_sku_details`");
        // Registered callbacks are notified only after all four tables are dropped; mCallbacks may
        // be null when none were registered.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised on this database, and
        // user onOpen callbacks run last, so they see a ready tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table's expected TableInfo is compared with TableInfo.read from the open file, in
        // the order cached_purchases, premium, premium_plus, augmented_sku_details; the first
        // mismatch returns a failed result carrying both descriptions and later tables are not
        // checked. Column arguments are name, type, not-null flag, primary key position (0 for not
        // in the key, 1 for the first key column) and no default value.
        final HashMap<String, TableInfo.Column> _columnsCachedPurchases = new HashMap<String, TableInfo.Column>(2);
        _columnsCachedPurchases.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPurchases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedPurchases = new TableInfo("cached_purchases", _columnsCachedPurchases, _foreignKeysCachedPurchases, _indicesCachedPurchases);
        final TableInfo _existingCachedPurchases = TableInfo.read(db, "cached_purchases");
        if (! _infoCachedPurchases.equals(_existingCachedPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_purchases(data.CachedPurchase).\n"
                  + " Expected:\n" + _infoCachedPurchases + "\n"
                  + " Found:\n" + _existingCachedPurchases);
        }
        final HashMap<String, TableInfo.Column> _columnsPremium = new HashMap<String, TableInfo.Column>(2);
        _columnsPremium.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremium.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremium = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremium = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremium = new TableInfo("premium", _columnsPremium, _foreignKeysPremium, _indicesPremium);
        final TableInfo _existingPremium = TableInfo.read(db, "premium");
        if (! _infoPremium.equals(_existingPremium)) {
          return new RoomOpenHelper.ValidationResult(false, "premium(data.Entitlement).\n"
                  + " Expected:\n" + _infoPremium + "\n"
                  + " Found:\n" + _existingPremium);
        }
        final HashMap<String, TableInfo.Column> _columnsPremiumPlus = new HashMap<String, TableInfo.Column>(2);
        _columnsPremiumPlus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPlus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumPlus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumPlus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumPlus = new TableInfo("premium_plus", _columnsPremiumPlus, _foreignKeysPremiumPlus, _indicesPremiumPlus);
        final TableInfo _existingPremiumPlus = TableInfo.read(db, "premium_plus");
        if (! _infoPremiumPlus.equals(_existingPremiumPlus)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_plus(branoro.de.wearsync.home.payment.localdb.PremiumPlus).\n"
                  + " Expected:\n" + _infoPremiumPlus + "\n"
                  + " Found:\n" + _existingPremiumPlus);
        }
        // Only canPurchase and sku are NOT NULL, matching the CREATE statement; the other five
        // text columns are nullable, so adding NOT NULL to one of them on only one side would fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("augmented_sku_details", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(db, "augmented_sku_details");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "augmented_sku_details(data.SkuEntity).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        // All four tables matched, so opening proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cba361e8c841ad77f12fda2f442d6ec3", "43ddcd341f31fadc06fed28d538ea57c");
    // The open helper is built from the configuration's name and factory, with RoomOpenHelper as
    // the callback that drives create, migrate and validate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a main-thread call before any work, since the deletes and VACUUM
    // run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cached_purchases`");
      _db.execSQL("DELETE FROM `premium`");
      _db.execSQL("DELETE FROM `premium_plus`");
      _db.execSQL("DELETE FROM `augmented_sku_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending changes into the main
      // database file, and VACUUM then rebuilds it to release freed pages. SQLite rejects VACUUM
      // inside a transaction, so it is skipped when clearAllTables was called within an outer
      // transaction that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports as required, so
    // Room can check that they were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntitlementDao.class, EntitlementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDetailsDao.class, SkuDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
