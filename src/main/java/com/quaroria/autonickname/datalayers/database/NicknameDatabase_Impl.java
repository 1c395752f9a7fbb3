package com.quaroria.autonickname.datalayers.database;

import androidx.room.l0_2;
import androidx.room.n_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s0.i_2;
import s0.j_2;

public final class NicknameDatabase_Impl extends NicknameDatabase {
  private volatile NicknameDao _nicknameDao;

  @Override
  protected j_2 createOpenHelper(androidx.room.f_2 configuration) {
    // Schema version 1. The identity hash written into room_master_table must equal the first hash
    // passed below, or opening fails the identity check.
    final l0_2 _openCallback = new l0_2(configuration, new l0_2.b_2(1) {
      @Override
      public void createAllTables(i_2 db) {
        // Columns must mirror SavedNameDbModel exactly, or onValidateSchema reports a mismatch.
        db.j("CREATE TABLE IF NOT EXISTS `saveNicknameTb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with the fixed id 42; OR REPLACE keeps it at one row when the tables are
        // recreated.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8adec6bf1b9f02e979e4ee144366cdf')");
      }

      @Override
      public void dropAllTables(i_2 db) {
        db.j("DROP TABLE IF EXISTS `saveNicknameTb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(i_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(i_2 db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(i_2 db) {
        q0.b_2.a(db);
      }

      @Override
      public void onPostMigrate(i_2 db) {
      }

      @Override
      public l0_2.c_2 onValidateSchema(i_2 db) {
        // The expected shape must mirror the CREATE TABLE statement. Any difference fails the
        // check, and the message shows both the expected and the found schema.
        final HashMap<String, q0.e_2.a_2> _columnsSaveNicknameTb = new HashMap<String, q0.e_2.a_2>(3);
        _columnsSaveNicknameTb.put("id", new q0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSaveNicknameTb.put("value", new q0.e_2.a_2("value", "TEXT", true, 0, null, 1));
        _columnsSaveNicknameTb.put("isSelected", new q0.e_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<q0.e_2.c_2> _foreignKeysSaveNicknameTb = new HashSet<q0.e_2.c_2>(0);
        final HashSet<q0.e_2.e_3> _indicesSaveNicknameTb = new HashSet<q0.e_2.e_3>(0);
        final q0.e_2 _infoSaveNicknameTb = new q0.e_2("saveNicknameTb", _columnsSaveNicknameTb, _foreignKeysSaveNicknameTb, _indicesSaveNicknameTb);
        final q0.e_2 _existingSaveNicknameTb = q0.e_2.a(db, "saveNicknameTb");
        if (!_infoSaveNicknameTb.equals(_existingSaveNicknameTb)) {
          return new l0_2.c_2(false, "saveNicknameTb(com.quaroria.autonickname.datalayers.database.SavedNameDbModel).\n"
                  + " Expected:\n" + _infoSaveNicknameTb + "\n"
                  + " Found:\n" + _existingSaveNicknameTb);
        }
        return new l0_2.c_2(true, null);
      }
    }, "a8adec6bf1b9f02e979e4ee144366cdf", "8e71231387259eeef7f2c8f628a86745");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final j_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected n_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only saveNicknameTb is tracked; there are no views or shadow tables.
    return new n_2(this, _shadowTablesMap, _viewTables, "saveNicknameTb");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().H();
    try {
      super.beginTransaction();
      // Removes the rows only; the table and its schema stay.
      _db.j("DELETE FROM `saveNicknameTb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so the deletions are flushed out of
      // the write-ahead log.
      _db.K("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM only when write-ahead logging is off
      if (!_db.g0()) {
        _db.j("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NicknameDao.class, NicknameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<p0.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    final List<p0.a_2> _autoMigrations = Arrays.asList(new p0.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public NicknameDao nicknameDao() {
    // Double-checked lazy creation. The volatile field ensures an unsynchronized read sees a fully
    // built DAO, and only one instance is ever created.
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
