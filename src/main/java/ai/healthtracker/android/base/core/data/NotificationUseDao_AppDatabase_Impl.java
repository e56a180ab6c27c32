/*
 * Stores and looks up NotificationUseRecord rows, each holding a time flag, a refresh flag and
 * three send flags. saveNotificationUsedState passes all given records to
 * NotificationUseRecordInsertAdapter inside one transaction. getRecordsByTime queries by time_flag
 * and maps the first matching row back into a record. The two methods share only the database and
 * the adapter built in the constructor.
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

public final class NotificationUseDao_AppDatabase_Impl implements NotificationUseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationUseRecord> __insertionAdapterOfNotificationUseRecord;

  public NotificationUseDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once. Its INSERT OR REPLACE means saving a record with an existing key overwrites that
    // record.
    this.__insertionAdapterOfNotificationUseRecord = new NotificationUseRecordInsertAdapter(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveNotificationUsedState(final NotificationUseRecord... params) {
    // Room's check that this blocking call is not made from inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records go in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfNotificationUseRecord.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NotificationUseRecord getRecordsByTime(final String timeFlag) {
    final String _sql = "SELECT * FROM notification_use_record WHERE time_flag = ?";
    // Acquires a pooled query with one bind argument, which must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timeFlag == null) {
      // A null flag is bound as NULL. Because time_flag = NULL is never true in SQL, such a lookup
      // always returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "time_flag");
      final int _cursorIndexOfCanRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "can_refresh");
      final int _cursorIndexOfCanSendBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "can_send_bpm");
      final int _cursorIndexOfCanSendBp = CursorUtil.getColumnIndexOrThrow(_cursor, "can_send_bp");
      final int _cursorIndexOfCanSendBs = CursorUtil.getColumnIndexOrThrow(_cursor, "can_send_bs");
      final NotificationUseRecord _result;
      // If several rows share the flag, only the first is returned; no rows gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeFlag;
        if (_cursor.isNull(_cursorIndexOfTimeFlag)) {
          _tmpTimeFlag = null;
        } else {
          _tmpTimeFlag = _cursor.getString(_cursorIndexOfTimeFlag);
        }
        final boolean _tmpCanRefresh;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanRefresh);
        // Any nonzero stored value reads as true.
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
      _statement.release();
    }
  }
}
