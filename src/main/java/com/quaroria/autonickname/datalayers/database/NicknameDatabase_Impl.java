/*
 * Builds the Room database for nicknames, which holds one table, saveNicknameTb, at schema version
 * 1. createOpenHelper supplies the callbacks that create, drop and validate that table, and passes
 * create and open events on to any registered callbacks. The identity hash written at creation is
 * stored in room_master_table for comparison when the database is opened again. The DAO is made
 * once on first request and shared, the invalidation tracker watches the single table, and
 * clearAllTables empties it and then compacts the file. No type converters, auto-migration specs
 * or automatic migrations are declared.
 */
package com.quaroria.autonickname.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NicknameDatabase_Impl extends NicknameDatabase {
  /**
   * volatile lets the unlocked first check in nicknameDao see an instance that was fully built
   * under the lock.
   */
  private volatile NicknameDao _nicknameDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version the open helper compares with the version stored in the file to
    // choose between create, migrate and open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again and works with the
        // nullif(?, 0) in the insert; value and isSelected must not be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saveNicknameTb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the master table at a single row keyed 42 if creation runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8adec6bf1b9f02e979e4ee144366cdf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the nickname table is dropped, and every registered callback is then told that the
        // migration was destructive.
        db.execSQL("DROP TABLE IF EXISTS `saveNicknameTb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and change tracking is set up before the user callbacks run, so
        // those callbacks receive a database that is already initialized.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step; the matching onPostMigrate step does nothing here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSaveNicknameTb = new HashMap<String, TableInfo.Column>(3);
        // The arguments give name, type, not-null and primary key position; id is the only key
        // column, at position 1, while the other columns use 0.
        _columnsSaveNicknameTb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSaveNicknameTb.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsSaveNicknameTb.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveNicknameTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaveNicknameTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaveNicknameTb = new TableInfo("saveNicknameTb", _columnsSaveNicknameTb, _foreignKeysSaveNicknameTb, _indicesSaveNicknameTb);
        // The table as found on disk is compared with the expected shape, and any difference in
        // columns, foreign keys or indices fails validation with a message that shows both.
        final TableInfo _existingSaveNicknameTb = TableInfo.read(db, "saveNicknameTb");
        if (!_infoSaveNicknameTb.equals(_existingSaveNicknameTb)) {
          return new RoomOpenHelper.ValidationResult(false, "saveNicknameTb(com.quaroria.autonickname.datalayers.database.SavedNameDbModel).\n"
                  + " Expected:\n" + _infoSaveNicknameTb + "\n"
                  + " Found:\n" + _existingSaveNicknameTb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a8adec6bf1b9f02e979e4ee144366cdf", "8e71231387259eeef7f2c8f628a86745");
    // The configuration supplies the database name and the factory that picks the SQLite
    // implementation, and the callback above drives creation and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only saveNicknameTb is observed, with no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saveNicknameTb");
  }

  @Override
  public void clearAllTables() {
    // A call from the main thread is refused before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `saveNicknameTb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction writes pending pages back to the main file
      // before the VACUUM below compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to its converter list, which is empty.
    _typeConvertersMap.put(NicknameDao.class, NicknameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so there are no automatic migrations between schema versions.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public NicknameDao nicknameDao() {
    // The first check avoids the lock once the DAO exists, and the second check under the lock
    // stops two threads that both saw null from building two instances.
    if (_nicknameDao != null) {
      return _nicknameDao;
    } else {
      synchronized(this) {
        if(_nicknameDao == null) {
          _nicknameDao = new NicknameDao_Impl(this);
        }
        return _nicknameDao;
      }
    }
  }
}
