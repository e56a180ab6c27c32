/*
 * Reads and writes fun_used_record rows on a Room database, each holding an id, a time and a
 * fun_flag, and maps them to FunUsedRecord. getLatestRecord finds the newest row at or after a
 * given time, and getRecordsByTime finds a row at exactly a time. saveFunUsedState inserts or
 * replaces any number of records in one transaction through FunUsedRecordInsertionAdapter. Both
 * reads close their cursor and release their pooled query in finally blocks.
 */
package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FunUsedDao_AppDatabase_Impl implements FunUsedDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by every saveFunUsedState call.
   */
  private final EntityInsertionAdapter<FunUsedRecord> __insertionAdapterOfFunUsedRecord;


  public FunUsedDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunUsedRecord = new FunUsedRecordInsertionAdapter(__db);
  }

  /**
   * Empty because time and fun_flag are plain numbers, read with getLong and getInt.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FunUsedRecord getLatestRecord(final long fromTime) {
    // A record at exactly fromTime counts. Only the latest row from then on is returned, or null
    // if there is none.
    final String _sql = "SELECT * FROM fun_used_record WHERE time >= ? ORDER BY time DESC LIMIT 1";
    // One placeholder, filled by fromTime below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name before reading; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFunFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_flag");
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
    // Matches time exactly; with no ORDER BY, the query sets no order among several rows that
    // share the same time.
    final String _sql = "SELECT * FROM fun_used_record WHERE time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeFilter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFunFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_flag");
      final FunUsedRecord _result;
      // Only the first row is read, and null is returned when no row has exactly that time.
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

  /**
   * Inserts all given records in one transaction, so if any insert throws, endTransaction rolls
   * back all of them; an empty array inserts nothing. Because the adapter uses INSERT OR REPLACE,
   * a record that conflicts with a stored row replaces it.
   */
  @Override
  public void saveFunUsedState(final FunUsedRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunUsedRecord.insert(records);
      // Marks success only after every record has been inserted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
