/*
 * Saves and queries heart-rate readings in the bpm table. saveRate writes readings through
 * HeartRateInsertAdapter in one transaction. Each of the three reads binds its arguments to a
 * pooled query, walks the cursor, and rebuilds a HeartRate from id, bpm_value, bpm_state and
 * time_zone. A read returns an empty list when nothing matches. time_zone holds each reading's
 * report time and every query filters or sorts on it, so callers must pass bounds in the same unit
 * that was stored.
 */
package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class PressDao_AppDatabase_Impl implements PressDao {
  private final RoomDatabase __db;

  /**
   * The adapter writes with INSERT OR REPLACE, so saving a reading with an existing id overwrites
   * the stored row.
   */
  private final EntityInsertionAdapter<HeartRate> __insertionAdapterOfHeartRate;

  public PressDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRate = new HeartRateInsertAdapter(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveRate(final HeartRate... heartRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All readings share one transaction, so if one insert throws, none are kept.
      __insertionAdapterOfHeartRate.insert(heartRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRate> getAllRate() {
    // Largest time_zone comes first, so when report times increase over time the most recent
    // reading leads.
    final String _sql = "SELECT * FROM bpm ORDER BY time_zone DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no copy of the cursor into memory and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBpmValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_state");
      // The HeartRate report time is read from the time_zone column.
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      // The list is presized to the row count, so an empty table returns an empty list.
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBpmValue;
        _tmpBpmValue = _cursor.getInt(_cursorIndexOfBpmValue);
        final String _tmpBpmState;
        // bpm_state can be NULL, so a NULL is kept as null rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfBpmState)) {
          _tmpBpmState = null;
        } else {
          _tmpBpmState = _cursor.getString(_cursorIndexOfBpmState);
        }
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new HeartRate(_tmpId,_tmpBpmValue,_tmpBpmState,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> getRateTimeOver(final long minuteTimeOffset) {
    // The lower bound is inclusive, so a reading at exactly the given time is returned. There is
    // no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM bpm Where time_zone >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the lower bound as a long, which must be in the same unit as the stored report times.
    _statement.bindLong(_argIndex, minuteTimeOffset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBpmValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_state");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBpmValue;
        _tmpBpmValue = _cursor.getInt(_cursorIndexOfBpmValue);
        final String _tmpBpmState;
        if (_cursor.isNull(_cursorIndexOfBpmState)) {
          _tmpBpmState = null;
        } else {
          _tmpBpmState = _cursor.getString(_cursorIndexOfBpmState);
        }
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new HeartRate(_tmpId,_tmpBpmValue,_tmpBpmState,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to its pool in finally, on success or error.
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> getRateTimeRegion(final long startTimeZone, final long endTimeZone) {
    // BETWEEN includes both ends, so start 1000 and end 2000 return readings at 1000 and at 2000,
    // oldest first. A start above the end returns an empty list.
    final String _sql = "SELECT * FROM bpm Where time_zone BETWEEN ? AND ? ORDER BY time_zone ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeZone);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeZone);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBpmValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm_state");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBpmValue;
        _tmpBpmValue = _cursor.getInt(_cursorIndexOfBpmValue);
        final String _tmpBpmState;
        if (_cursor.isNull(_cursorIndexOfBpmState)) {
          _tmpBpmState = null;
        } else {
          _tmpBpmState = _cursor.getString(_cursorIndexOfBpmState);
        }
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item = new HeartRate(_tmpId,_tmpBpmValue,_tmpBpmState,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
