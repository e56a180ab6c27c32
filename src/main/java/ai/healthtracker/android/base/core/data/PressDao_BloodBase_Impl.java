/*
 * Reads and writes HeartRate rows in the bpm table over the __db handle. saveRate hands its
 * entities to a HeartRateInsertAdapter between beginTransaction and endTransaction. Each of the
 * three readers runs one SELECT and builds a HeartRate from the id, bpm_value, bpm_state and
 * time_zone columns of every returned row. The handle and the adapter are set once in the
 * constructor and shared by all calls.
 */
package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import b.a_2;
import b.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m5.f_2;
import m5.p_2;
import m5.r_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PressDao_BloodBase_Impl implements PressDao {
  private final p_2 __db;

  // Built from the same handle as the readers use, so saved rows land in the table that the
  // queries read.
  private final f_2<HeartRate> __insertionAdapterOfHeartRate;

  public PressDao_BloodBase_Impl(final p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRate = new HeartRateInsertAdapter(__db);
  }

  // The list is empty; every mapped field is read as an int, long or String with no conversion
  // step.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // All entities passed in one call go to the adapter inside one begin/end pair;
  // setTransactionSuccessful is reached only if insert returns without throwing, and
  // endTransaction runs in finally either way.
  @Override
  public void saveRate(final HeartRate... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartRate.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRate> getAllRate() {
    // Rows come back from the largest time_zone to the smallest, e.g. 300, 200, 100.
    final String _sql = "SELECT * FROM bpm ORDER BY time_zone DESC";
    final r_2 _statement = r_2.f(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfBpmValue = d_2.l(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = d_2.l(_cursor, "bpm_state");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
      // getCount only sizes the list up front; rows are appended in cursor order, and an empty
      // result gives an empty list, never null.
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBpmValue;
        _tmpBpmValue = _cursor.getInt(_cursorIndexOfBpmValue);
        final String _tmpBpmState;
        // bpm_state is the one column checked for NULL; a NULL stays a null String, while id,
        // bpm_value and time_zone are read as numbers.
        if (_cursor.isNull(_cursorIndexOfBpmState)) {
          _tmpBpmState = null;
        } else {
          _tmpBpmState = _cursor.getString(_cursorIndexOfBpmState);
        }
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        // Arguments follow the HeartRate constructor order id, value, state, time; swapping two
        // int columns here would still compile but fill the wrong fields.
        _item = new HeartRate(_tmpId,_tmpBpmValue,_tmpBpmState,_tmpReportTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and calling release sit in finally so both run even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> getRateTimeOver(final long timeZone) {
    // The bound is inclusive: timeZone 100 returns rows with time_zone 100 and above, and with no
    // ORDER BY the order is whatever SQLite yields.
    final String _sql = "SELECT * FROM bpm Where time_zone >= ?";
    final r_2 _statement = r_2.f(1, _sql);
    int _argIndex = 1;
    _statement.c0(_argIndex, timeZone);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfBpmValue = d_2.l(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = d_2.l(_cursor, "bpm_state");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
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

  @Override
  public List<HeartRate> getRateTimeRegion(final long start, final long end) {
    // BETWEEN includes both ends: start 100 and end 200 match 100, 150 and 200, while start
    // greater than end matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM bpm Where time_zone BETWEEN ? AND ?";
    final r_2 _statement = r_2.f(2, _sql);
    int _argIndex = 1;
    // start takes index 1 and end index 2, the same order as the two placeholders in BETWEEN ? AND
    // ?.
    _statement.c0(_argIndex, start);
    _argIndex = 2;
    _statement.c0(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.d0(__db, _statement);
    try {
      final int _cursorIndexOfId = d_2.l(_cursor, "id");
      final int _cursorIndexOfBpmValue = d_2.l(_cursor, "bpm_value");
      final int _cursorIndexOfBpmState = d_2.l(_cursor, "bpm_state");
      final int _cursorIndexOfReportTime = d_2.l(_cursor, "time_zone");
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
