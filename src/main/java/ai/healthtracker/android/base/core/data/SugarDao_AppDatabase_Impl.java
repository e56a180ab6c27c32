/*
 * Implements SugarDao over a Room database. Writes go through the three helper objects built in
 * the constructor, while each read builds a pooled query, runs it and turns cursor rows into
 * SugarBean objects. Every write runs inside its own transaction and marks it successful only
 * after the statement returns, so an exception rolls the change back. Reads share one pattern:
 * they look up the four column indexes once, copy each row into a new SugarBean, then close the
 * cursor and release the pooled query in finally. Each method first asserts that it is not inside
 * a suspending transaction, where these blocking calls are not allowed.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class SugarDao_AppDatabase_Impl implements SugarDao {
  /**
   * Shared by every method. The adapters below are built over this same instance, so their work
   * joins the transactions begun here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SugarBean> __insertionAdapterOfSugarBean;

  private final EntityDeletionOrUpdateAdapter<SugarBean> __updateAdapterOfSugarBean;

  /**
   * Reused across delete calls. Each call must acquire it and release it afterwards so that the
   * next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SugarDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSugarBean = new AppDatabaseInsertAdapter(__db);
    this.__updateAdapterOfSugarBean = new AppDatabaseUpdateAdapter(__db);
    this.__preparedStmtOfDelete = new AppDatabaseDeleteStatement(__db);
  }

  /**
   * Empty because every column is read and written as a plain number, so no type conversion is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long saveSugar(final SugarBean sugar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert, which is how a caller learns the id
      // assigned to a bean saved with id 0.
      long _result = __insertionAdapterOfSugarBean.insertAndReturnId(sugar);
      // Reached only if the insert did not throw. Without this call, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSugars(final SugarBean... sugar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in through one transaction, so if any insert throws, none of them are kept.
      // An empty array inserts nothing. Two beans with the same nonzero id leave only the later
      // one, because of OR REPLACE.
      __insertionAdapterOfSugarBean.insert(sugar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SugarBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows that handle returns is discarded, so a bean whose id matches no
      // row passes silently.
      __updateAdapterOfSugarBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts and released only
    // after it ends, in finally, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deletes every row with this id. An unknown id deletes zero rows and raises no error, since
      // the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SugarBean> getAllSugar() {
    // Rows come back largest time_zone first. An empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM sugar ORDER BY time_zone DESC";
    // The 0 is the number of ? placeholders. The query object comes from a shared pool and must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once, before the loop. A missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      // Sized to the row count, so the list never has to grow during the loop.
      final List<SugarBean> _result = new ArrayList<SugarBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SugarBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSugar;
        // Read as a float, so a value stored as a double comes back narrowed to float precision.
        _tmpSugar = _cursor.getFloat(_cursorIndexOfSugar);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        // The constructor takes values in the order id, sugar, status, report time, and the
        // time_zone column supplies the report time.
        _item = new SugarBean(_tmpId,_tmpSugar,_tmpStatus,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SugarBean> getLimit(final int limit) {
    // LIMIT keeps the top rows by time_zone. With five rows and limit 3, the three largest
    // time_zone values come back. SQLite treats a negative limit as no limit, and 0 returns an
    // empty list.
    final String _sql = "SELECT * FROM sugar ORDER BY time_zone DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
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

  @Override
  public List<SugarBean> getAfter(final long time) {
    // The comparison is strictly greater: with time 1000, a row whose time_zone is exactly 1000 is
    // left out. There is no ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM sugar WHERE time_zone > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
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

  @Override
  public SugarBean getSugarById(final int id) {
    final String _sql = "SELECT * FROM sugar where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      final SugarBean _result;
      // Only the first row is read. When no row has the id, the method returns null rather than
      // throwing, so callers must check for null.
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

  @Override
  public List<SugarBean> getAllSugarByValue() {
    // Ordered by sugar value, highest first, unlike the other list queries, which sort on
    // time_zone.
    final String _sql = "SELECT * FROM sugar ORDER BY sugar DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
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

  @Override
  public List<SugarBean> getByTagAndAfter(final int tag, final long time) {
    // tag is matched against status, and both conditions must hold. For example, tag 2 with time
    // 1000 returns rows with status 2 and time_zone above 1000, largest time_zone first.
    final String _sql = "SELECT * FROM sugar WHERE status = ? AND time_zone > ? ORDER BY time_zone DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are bound in SQL order: 1 is status and 2 is time_zone.
    _statement.bindLong(_argIndex, tag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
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
