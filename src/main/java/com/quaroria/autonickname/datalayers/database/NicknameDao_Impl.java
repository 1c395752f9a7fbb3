package com.quaroria.autonickname.datalayers.database;

import android.database.Cursor;

import androidx.room.h_2;
import androidx.room.j0_2;
import androidx.room.m0_2;
import androidx.room.p0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q0.a_2;
import q0.b_2;

import s0.m_2;

public final class NicknameDao_Impl implements NicknameDao {
  private final j0_2 __db;

  private final h_2<SavedNameDbModel> __insertionAdapterOfSavedNameDbModel;

  private final p0_2 __preparedStmtOfDeleteNickname;

  public NicknameDao_Impl(j0_2 __db) {
this.__db = __db;
this.__insertionAdapterOfSavedNameDbModel = new h_2<SavedNameDbModel>(__db) {
  @Override
  public String createQuery() {
// nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; OR ABORT makes
// an insert with an existing id fail.
return "INSERT OR ABORT INTO `saveNicknameTb` (`id`,`value`,`isSelected`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(m_2 statement, SavedNameDbModel entity) {
    statement.w(1, entity.getId());
    if (entity.getValue() == null) {
      // bind SQL NULL
      statement.Z(2);
    } else {
      statement.k(2, entity.getValue());
    }
    // isSelected is stored as INTEGER 1 or 0; reading treats any nonzero value as true.
    final int _tmp = entity.isSelected() ? 1 : 0;
    statement.w(3, _tmp);
  }
};
this.__preparedStmtOfDeleteNickname = new p0_2(__db) {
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
    // The insert runs in its own transaction; endTransaction in finally rolls it back if the
    // insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedNameDbModel.insert(names);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNickname(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is reused across calls, so it is released in finally only after the
    // transaction has ended.
    final m_2 _stmt = __preparedStmtOfDeleteNickname.acquire();
    int _argIndex = 1;
    _stmt.w(_argIndex, id);
    __db.beginTransaction();
    try {
      // runs the DELETE statement
      _stmt.l();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNickname.release(_stmt);
    }
  }

  @Override
  public List<SavedNameDbModel> getAllNicknames() {
    final String _sql = "select * from saveNicknameTb";

    // The query takes no bind arguments, hence zero parameters.
    final m0_2 _statement = m0_2.f(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfValue = a_2.e(_cursor, "value");
      final int _cursorIndexOfIsSelected = a_2.e(_cursor, "isSelected");
      // Presized to the row count; an empty table gives an empty list, never null.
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
        // The constructor has no isSelected argument, so the flag is set after construction.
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
      // The cursor and statement are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
