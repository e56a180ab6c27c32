/*
 * Reads and writes fun_used_record rows on the database passed to the constructor, with one shared
 * insertion adapter for all writes. A save runs every record of the call inside one transaction.
 * Both lookups bind a time, run a query, map at most one row into a FunUsedRecord, and return null
 * when no row matches. Each lookup closes its cursor and releases its statement in a finally
 * block, so both are freed even when mapping a row throws.
 */
package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import b.ArrayUtils;
import b.FragmentFinder;

import java.util.Collections;
import java.util.List;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import m5.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FunUsedDao_BloodBase_Impl implements FunUsedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FunUsedRecord> __insertionAdapterOfFunUsedRecord;

  public FunUsedDao_BloodBase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once here, tied to the same database, and reused by every save.
    this.__insertionAdapterOfFunUsedRecord = new FunUsedRecordInsertionAdapter(__db);
  }

  @Override
  public void saveFunUsedState(final FunUsedRecord... funUsedRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction sits in finally, so an insert that throws skips setTransactionSuccessful and
    // the transaction ends without it being marked successful.
    try {
      __insertionAdapterOfFunUsedRecord.insert(funUsedRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FunUsedRecord getLatestRecord(final long time) {
    // A record stamped exactly at time counts. The newest record from then on is returned, or
    // none.
    final String _sql = "SELECT * FROM fun_used_record WHERE time >= ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = FragmentFinder.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFunFlag = FragmentFinder.getColumnIndexOrThrow(_cursor, "fun_flag");
      final FunUsedRecord _result;
      // moveToFirst fails when no record is at or after time, which gives null. For example, with
      // records at 100, 200 and 300, a time of 301 gives null and a time of 150 gives the 300
      // record.
      if(_cursor.moveToFirst()) {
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
  public FunUsedRecord getRecordsByTime(final long time) {
    // There is no LIMIT or ORDER BY, so if several records share the exact time, only the first
    // row the cursor yields is returned, and SQL leaves unspecified which one that is.
    final String _sql = "SELECT * FROM fun_used_record WHERE time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = FragmentFinder.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFunFlag = FragmentFinder.getColumnIndexOrThrow(_cursor, "fun_flag");
      final FunUsedRecord _result;
      if(_cursor.moveToFirst()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
