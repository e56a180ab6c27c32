/*
 * Performs the same info_record saves and lookups on the m5 and b classes, with
 * BloodBaseInfoRecordInsertionAdapter for writes. The records of one save share a transaction, so
 * an existing id is replaced and an id of 0 is auto-assigned. getRecords returns the first row
 * whose det_id matches, or null.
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
public final class InfoDao_BloodBase_Impl implements InfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InfoRecordBean> __insertionAdapterOfInfoRecordBean;

  public InfoDao_BloodBase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoRecordBean = new BloodBaseInfoRecordInsertionAdapter(__db);
  }

  @Override
  public void saveInfoRecord(final InfoRecordBean... bt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // closes the transaction without it being marked successful.
      __insertionAdapterOfInfoRecordBean.insert(bt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InfoRecordBean getRecords(final int detId) {
    final String _sql = "SELECT * FROM info_record where det_id is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDetId = FragmentFinder.getColumnIndexOrThrow(_cursor, "det_id");
      final InfoRecordBean _result;
      // Only the first row is read. With no LIMIT, further rows sharing the det_id are ignored,
      // and no matching row gives null.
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
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
