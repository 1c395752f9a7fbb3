/*
 * Implements the nickname storage operations on Room and a shared database object. Inserts go
 * through an insertion adapter that binds one SavedNameDbModel to an INSERT, and deletes reuse a
 * shared prepared statement bound to the id. Reads map each cursor row back into a model. Both
 * writes run their statement inside a transaction that commits only if the statement returns
 * without throwing.
 */
package com.quaroria.autonickname.datalayers.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NicknameDao_Impl implements NicknameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedNameDbModel> __insertionAdapterOfSavedNameDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNickname;

  public NicknameDao_Impl(RoomDatabase __db) {
this.__db = __db;
this.__insertionAdapterOfSavedNameDbModel = new EntityInsertionAdapter<SavedNameDbModel>(__db) {
  @Override
  public String createQuery() {
// nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; an entity
// with id 0 gets a fresh id, while id 5 is stored as 5 and, under OR ABORT, fails if row 5 already
// exists.
return "INSERT OR ABORT INTO `saveNicknameTb` (`id`,`value`,`isSelected`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SavedNameDbModel entity) {
    statement.bindLong(1, entity.getId());
    // The table declares value NOT NULL, so a null value bound here makes the insert fail instead
    // of storing a row.
    if (entity.getValue() == null) {
      // bind SQL NULL
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getValue());
    }
    // SQLite has no boolean type, so the flag is stored as 1 or 0; getAllNicknames turns it back
    // into a boolean.
    final int _tmp = entity.isSelected() ? 1 : 0;
    statement.bindLong(3, _tmp);
  }
};
this.__preparedStmtOfDeleteNickname = new SharedSQLiteStatement(__db) {
  @Override
  public String createQuery() {
    final String _query = "Delete from saveNicknameTb where id = ?";
    return _query;
  }
};
  }

  @Override
  public void addNickname(final SavedNameDbModel names) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedNameDbModel.insert(names);
      // Success is marked only after insert returns; if insert throws, this is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNickname(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared between calls, so it is released in finally to make it available
    // again even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNickname.acquire();
    int _argIndex = 1;
    // An id with no matching row deletes nothing, and the transaction still commits.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // runs the DELETE statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNickname.release(_stmt);
    }
  }

  @Override
  public List<SavedNameDbModel> getAllNicknames() {
    final String _sql = "select * from saveNicknameTb";

    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    // The select runs outside a transaction; the cursor and the pooled query are both released in
    // finally even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name so the loop does not rely on the column order
      // of select *, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // The list is sized to the row count; an empty table gives an empty list.
      final List<SavedNameDbModel> _result = new ArrayList<SavedNameDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedNameDbModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // The model is built from id and value only, so the flag is set afterwards; any nonzero
        // stored integer reads as true, so 1 and 2 both become true.
        _item = new SavedNameDbModel(_tmpId,_tmpValue);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed; the database class files this empty list under the DAO
   * interface.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
