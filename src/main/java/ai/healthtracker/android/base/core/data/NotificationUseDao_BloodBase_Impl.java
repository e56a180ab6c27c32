/*
 * Mirrors the notification-record DAO for the BloodBase database. saveNotificationUsedState
 * inserts records through BloodBaseNotificationUseRecordInsertAdapter, and getRecordsByTime reads
 * back the record for one time_flag. Both methods run against the single database passed to the
 * constructor. Writes are wrapped in a transaction, and reads hold a cursor that is closed in
 * finally.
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

public final class NotificationUseDao_BloodBase_Impl implements NotificationUseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationUseRecord> __insertionAdapterOfNotificationUseRecord;

  public NotificationUseDao_BloodBase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter uses INSERT OR REPLACE, so a record whose key already exists is overwritten
    // rather than rejected.
    this.__insertionAdapterOfNotificationUseRecord = new BloodBaseNotificationUseRecordInsertAdapter(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveNotificationUsedState(final NotificationUseRecord... params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back every insert.
      __insertionAdapterOfNotificationUseRecord.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NotificationUseRecord getRecordsByTime(final String timeFlag) {
    final String _sql = "SELECT * FROM notification_use_record WHERE time_flag = ?";
    // One bind argument, for the time flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (timeFlag == null) {
      // Binding NULL makes the WHERE clause false for every row, because equality with NULL is
      // never true in SQL, so a null flag yields a null result.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      // Indexes are resolved by column name before any row is read.
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeFlag = FragmentFinder.getColumnIndexOrThrow(_cursor, "time_flag");
      final int _cursorIndexOfCanRefresh = FragmentFinder.getColumnIndexOrThrow(_cursor, "can_refresh");
      final int _cursorIndexOfCanSendBpm = FragmentFinder.getColumnIndexOrThrow(_cursor, "can_send_bpm");
      final int _cursorIndexOfCanSendBp = FragmentFinder.getColumnIndexOrThrow(_cursor, "can_send_bp");
      final int _cursorIndexOfCanSendBs = FragmentFinder.getColumnIndexOrThrow(_cursor, "can_send_bs");
      final NotificationUseRecord _result;
      // moveToFirst fails on an empty result, which gives null; when several rows match, all but
      // the first are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeFlag;
        // time_flag may be NULL in the table, so it is checked before the string is read.
        if (_cursor.isNull(_cursorIndexOfTimeFlag)) {
          _tmpTimeFlag = null;
        } else {
          _tmpTimeFlag = _cursor.getString(_cursorIndexOfTimeFlag);
        }
        final boolean _tmpCanRefresh;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanRefresh);
        _tmpCanRefresh = _tmp != 0;
        final boolean _tmpCanSendBpm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanSendBpm);
        _tmpCanSendBpm = _tmp_1 != 0;
        final boolean _tmpCanSendBp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanSendBp);
        _tmpCanSendBp = _tmp_2 != 0;
        final boolean _tmpCanSendBs;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanSendBs);
        _tmpCanSendBs = _tmp_3 != 0;
        _result = new NotificationUseRecord(_tmpId,_tmpTimeFlag,_tmpCanRefresh,_tmpCanSendBpm,_tmpCanSendBp,_tmpCanSendBs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and query are released in finally even if reading a column throws.
      _statement.release();
    }
  }
}
