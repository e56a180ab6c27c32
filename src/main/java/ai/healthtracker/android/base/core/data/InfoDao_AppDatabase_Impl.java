/*
 * Saves and looks up info_record rows through Room; each row pairs an id with a det_id. Saves go
 * through InfoRecordInsertionAdapter inside one transaction, so an existing id is overwritten and
 * an id of 0 gets a new one. A lookup returns the first row for a det_id, or null when there is
 * none.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoDao_AppDatabase_Impl implements InfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InfoRecordBean> __insertionAdapterOfInfoRecordBean;

  public InfoDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoRecordBean = new InfoRecordInsertionAdapter(__db);
  }

  @Override
  public void saveInfoRecord(final InfoRecordBean... bt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any record fails, endTransaction in finally runs without setTransactionSuccessful, and
      // Room rolls back the whole batch.
      __insertionAdapterOfInfoRecordBean.insert(bt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InfoRecordBean getRecords(final int detId) {
    // IS matches like = for the bound integer. With no LIMIT, when several rows share the det_id
    // only the first one the cursor returns is used.
    final String _sql = "SELECT * FROM info_record where det_id is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDetId = CursorUtil.getColumnIndexOrThrow(_cursor, "det_id");
      final InfoRecordBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDetId;
        _tmpDetId = _cursor.getInt(_cursorIndexOfDetId);
        _result = new InfoRecordBean(_tmpId,_tmpDetId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query object back to Room's pool, so it must not be touched after this.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
