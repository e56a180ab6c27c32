/*
 * Reads and writes blood pressure readings in the blood_pressure_records table of a Room database,
 * mapping each row to a BloodPressureRecord. Every read follows one pattern: it acquires a pooled
 * RoomSQLiteQuery, binds any arguments in placeholder order and runs the query through
 * DBUtil.query. It then looks up column indexes by name and builds records, and a finally block
 * closes the cursor and releases the query. The single write, insert, runs the shared
 * BloodPressureRecordAppDbInsertionAdapter inside a transaction and returns the new row id. Every
 * method blocks the calling thread until the database answers, and reads are not wrapped in a
 * transaction.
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

public final class BloodPressureDao_AppDatabase_Impl implements BloodPressureDao {
  /**
   * Shared by every query and by the insertion adapter built in the constructor, so all calls on
   * one DAO instance go to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Created once per DAO and reused for each insert call, so its INSERT statement is not rebuilt
   * for every record.
   */
  private final EntityInsertionAdapter<BloodPressureRecord> __insertionAdapterOfBloodPressureRecord;


  public BloodPressureDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodPressureRecord = new BloodPressureRecordAppDbInsertionAdapter(__db);
  }

  /**
   * Empty because every mapped column is read with getInt or getLong and passed straight to the
   * constructor, so no type converter takes part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<BloodPressureRecord> getAllRecords() {
    // Newest first by the timestamp column; the date filters below sort by recordTime instead, so
    // the two orders can differ when those columns disagree.
    final String _sql = "SELECT * FROM blood_pressure_records ORDER BY timestamp DESC";
    // The 0 is the number of bound arguments; the pooled query must be released, which the finally
    // block does even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is inside a Room suspending transaction, a context this blocking query
    // does not support.
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null passes no cancellation signal, so the query cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so the column order of SELECT * does
      // not matter; a missing column throws IllegalArgumentException instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<BloodPressureRecord> _result = new ArrayList<BloodPressureRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the ORDER
      // BY order.
      while (_cursor.moveToNext()) {
        final BloodPressureRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // Argument order must match the BloodPressureRecord constructor: id, systolic, diastolic,
        // tag, recordTime, timestamp; swapping two ints would still compile and silently mix the
        // values.
        _item = new BloodPressureRecord(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTag,_tmpRecordTime,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps sit in finally, so an exception while mapping rows still closes the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllRecordsCount() {
    // COUNT(*) yields exactly one row even on an empty table, where it holds 0; the else branch
    // only covers a cursor with no row at all.
    final String _sql = "SELECT COUNT(*) FROM blood_pressure_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BloodPressureRecord getRecord(final int recordId) {
    final String _sql = "SELECT * FROM blood_pressure_records WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding into the only placeholder.
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final BloodPressureRecord _result;
      // Only the first row is read; when no row has the id the method returns null rather than
      // throwing, so callers must check.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new BloodPressureRecord(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTag,_tmpRecordTime,_tmpTimestamp);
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
  public List<BloodPressureRecord> getRecordAfterDate(final long afterDate) {
    // Inclusive lower bound, newest recordTime first: with rows at recordTime 100, 200 and 300 and
    // afterDate 200, the list holds the 300 row and then the 200 row.
    final String _sql = "SELECT * FROM blood_pressure_records WHERE recordTime >= ? ORDER BY recordTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, afterDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<BloodPressureRecord> _result = new ArrayList<BloodPressureRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new BloodPressureRecord(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTag,_tmpRecordTime,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodPressureRecord> getRecordByTagAfterDate(final int tagFilter,
      final long afterDate) {
    // Both conditions must hold, so recent rows with another tag are dropped; sorting is by
    // recordTime, as in getRecordAfterDate.
    final String _sql = "SELECT * FROM blood_pressure_records WHERE tag = ? AND recordTime >= ? ORDER BY recordTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows placeholder order: tagFilter fills index 1 and afterDate fills index 2;
    // reordering the WHERE clause would require swapping these.
    _statement.bindLong(_argIndex, tagFilter);
    _argIndex = 2;
    _statement.bindLong(_argIndex, afterDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<BloodPressureRecord> _result = new ArrayList<BloodPressureRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new BloodPressureRecord(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTag,_tmpRecordTime,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodPressureRecord> getRecordsByLimit(final int limit) {
    // Returns the newest limit rows by timestamp: with five rows and limit 3, the three latest
    // come back. In SQLite a limit of 0 gives an empty list and a negative limit gives every row.
    final String _sql = "SELECT * FROM blood_pressure_records ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<BloodPressureRecord> _result = new ArrayList<BloodPressureRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressureRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        final long _tmpRecordTime;
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new BloodPressureRecord(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpTag,_tmpRecordTime,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final BloodPressureRecord bloodPressureRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; because id 0 is bound as NULL, a record with id
      // 0 gets a fresh id, while any constraint conflict makes INSERT OR ABORT throw.
      final long _result = __insertionAdapterOfBloodPressureRecord.insertAndReturnId(bloodPressureRecord);
      // Reached only if the insert returned normally; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing after setTransactionSuccessful or rolling back
      // after an exception.
      __db.endTransaction();
    }
  }
}
