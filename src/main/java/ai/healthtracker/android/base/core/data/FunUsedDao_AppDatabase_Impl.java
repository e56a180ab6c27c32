package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import b.a_2;
import b.d_2;

import java.util.Collections;
import java.util.List;

import m5.f_2;
import m5.p_2;
import m5.r_2;

/**
 * DAO over fun_used_record. Each row becomes a FunUsedRecord built from id, time and fun_flag, in
 * that order.
 */
public final class FunUsedDao_AppDatabase_Impl implements FunUsedDao {
  private final p_2 __db;

  private final f_2<FunUsedRecord> __insertionAdapterOfFunUsedRecord;


  public FunUsedDao_AppDatabase_Impl(final p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunUsedRecord = new FunUsedRecordInsertionAdapter(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FunUsedRecord getLatestRecord(final long beforeTime) {
    // The bound is strict: a record at exactly beforeTime is excluded. Only the latest earlier row
    // is returned, or null if there is none.
    final String _sql = "SELECT * FROM fun_used_record WHERE time < ? ORDER BY time DESC LIMIT 1";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, beforeTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfTime = d_2.l(_cursor, "time");
      final int _cursorIndexOfFunFlag = d_2.l(_cursor, "fun_flag");
      final FunUsedRecord _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpFunFlag;
        _tmpFunFlag = _cursor.getInt(_cursorIndexOfFunFlag);
        _result = new FunUsedRecord(_tmpId,_tmpTime,_tmpFunFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FunUsedRecord getRecordsByTime(final long timeFilter) {
    // Matches time exactly. If several rows share that time, one of them is returned with no
    // guaranteed choice. Returns null when none match.
    final String _sql = "SELECT * FROM fun_used_record WHERE time = ?";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, timeFilter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfTime = d_2.l(_cursor, "time");
      final int _cursorIndexOfFunFlag = d_2.l(_cursor, "fun_flag");
      final FunUsedRecord _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpFunFlag;
        _tmpFunFlag = _cursor.getInt(_cursorIndexOfFunFlag);
        _result = new FunUsedRecord(_tmpId,_tmpTime,_tmpFunFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveFunUsedState(final FunUsedRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records go in under one transaction. Because the adapter uses INSERT OR REPLACE, an
      // existing nonzero id has its row replaced, while id 0 always adds a new row.
      __insertionAdapterOfFunUsedRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
