package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import b.a_2;
import b.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m5.e_2;
import m5.f_2;
import m5.p_2;
import m5.r_2;
import m5.t_2;

/**
 * Data access for the sugar table. Every write runs in its own transaction. Every read maps the
 * id, sugar, status and time_zone columns into a SugarBean.
 */
public final class SugarDao_AppDatabase_Impl implements SugarDao {
  private final p_2 __db;

  private final f_2<SugarBean> __insertionAdapterOfSugarBean;

  private final e_2<SugarBean> __updateAdapterOfSugarBean;

  private final t_2 __preparedStmtOfDelete;

  public SugarDao_AppDatabase_Impl(final p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSugarBean = new AppDatabaseInsertAdapter(__db);
    this.__updateAdapterOfSugarBean = new AppDatabaseUpdateAdapter(__db);
    this.__preparedStmtOfDelete = new AppDatabaseDeleteStatement(__db);
  }

  /**
   * No converters are needed because every column is read as a primitive int, float or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the row id of the inserted row. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public long saveSugar(final SugarBean sugar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSugarBean.insertAndReturnId(sugar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All beans go into one transaction, so a failure on any of them rolls back the whole batch. An
   * empty call writes nothing.
   */
  @Override
  public void saveSugars(final SugarBean... sugar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSugarBean.insert(sugar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows are matched by id, so a bean whose id has no row changes nothing.
   */
  @Override
  public void update(final SugarBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSugarBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an id that has no row changes nothing.
   */
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Release comes after endTransaction in
    // the finally block, so the statement is handed back even when execution throws.
    final q5.f_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.c0(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.D();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Rows come back with the largest time_zone value first. That column holds the report time.
   */
  @Override
  public List<SugarBean> getAllSugar() {
    final String _sql = "SELECT * FROM sugar ORDER BY time_zone DESC";
    final r_2 _statement = r_2.f(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      // Sized to the row count up front. An empty table yields an empty list, never null.
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        // Constructor order is id, sugar, status, then the report time read from time_zone.
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the statement are both released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A limit of 0 returns an empty list. In SQLite a negative limit means no limit, so every row
   * comes back.
   */
  @Override
  public List<SugarBean> getLimit(final int limit) {
    final String _sql = "SELECT * FROM sugar ORDER BY time_zone DESC LIMIT ?";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The comparison is strictly later than time, so a row at exactly time is excluded. There is no
   * ORDER BY, so row order is not fixed.
   */
  @Override
  public List<SugarBean> getAfter(final long time) {
    final String _sql = "SELECT * FROM sugar WHERE time_zone > ?";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row has this id. If more than one row matches, only the first is read.
   */
  @Override
  public SugarBean getSugarById(final int id) {
    final String _sql = "SELECT * FROM sugar where id = ?";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      final SugarBean _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _result = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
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
   * Rows come back with the highest reading first. Rows with equal readings have no fixed order.
   */
  @Override
  public List<SugarBean> getAllSugarByValue() {
    final String _sql = "SELECT * FROM sugar ORDER BY sugar DESC";
    final r_2 _statement = r_2.f(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * tag is compared with the status column. Placeholder 1 takes tag and placeholder 2 takes time,
   * matching their order in the SQL.
   */
  @Override
  public List<SugarBean> getByTagAndAfter(final int tag, final long time) {
    final String _sql = "SELECT * FROM sugar WHERE status = ? AND time_zone > ? ORDER BY time_zone DESC";
    final r_2 _statement = r_2.f(2, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, tag);
    _argIndex = 2;
    _statement.c0(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfSugar = d_2.l(_cursor, "sugar");
      final int _cursorIndexOfStatus = d_2.l(_cursor, "status");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
