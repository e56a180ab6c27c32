/*
 * Implements BMIRecordDao over Room for the bmi_record table. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and runs it through DBUtil.query. It maps every cursor row to a new
 * BMIRecord from the id, weight, recordTime and timestamp columns, and always closes the cursor
 * and releases the query in finally. Writes go through three helpers that are built once in the
 * constructor and reused. Each write runs in a transaction on the same RoomDatabase that is ended
 * in finally, so an exception rolls the change back.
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

public final class BMIRecordDao_AppDatabase_Impl implements BMIRecordDao {
    /**
     * Database shared by every query and by the three write helpers below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BMIRecord> __insertionAdapterOfBMIRecord;
    private final EntityDeletionOrUpdateAdapter<BMIRecord> __updateAdapterOfBMIRecord;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * All three helpers are created here, bound to the same database, and reused by every call
     * rather than rebuilt for each write.
     */
    public BMIRecordDao_AppDatabase_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBMIRecord = new AppDatabaseBMIRecordInsertAdapter(__db);
        this.__updateAdapterOfBMIRecord = new AppDatabaseBMIRecordUpdateAdapter(__db);
        this.__preparedStmtOfDelete = new AppDatabaseBMIRecordDeleteStatement(__db);
    }

    /**
     * No type converters are needed because every column maps to a primitive int, float or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes the row with the given id in its own transaction; the affected-row count from
     * executeUpdateDelete is discarded, so an id with no row is not an error.
     */
    @Override
    public void delete(final int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in finally so later deletes can reuse the compiled
        // statement, even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw; without this call, endTransaction rolls
            // the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns every record with recordTime at or after start, newest first; an empty table or a
     * start later than all records gives an empty list, never null.
     */
    @Override
    public List<BMIRecord> getRecordAfterTime(final long start) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bmi_record WHERE recordTime >= ? ORDER BY recordTime DESC", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        __db.assertNotSuspendingTransaction();
        // The finally block closes the cursor and then releases the query back to the pool,
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails fast if a column is missing, and the lookup by name keeps SELECT * working
            // whatever order the table's columns are in.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // getCount sizes the list to the number of rows, so it does not grow during the loop.
            final List<BMIRecord> _result = new ArrayList<BMIRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row's values are copied into a new BMIRecord, so the returned list stays
                // valid after the cursor is closed.
                final BMIRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                final long _tmpRecordTime;
                _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new BMIRecord(_tmpId,_tmpWeight,_tmpRecordTime,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose id matches, or null when there is none, so callers must handle
     * null.
     */
    @Override
    public BMIRecord getRecordById(final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bmi_record WHERE  id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final BMIRecord _result;
            // moveToFirst is false on an empty result, which selects the null branch.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                final long _tmpRecordTime;
                _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result = new BMIRecord(_tmpId,_tmpWeight,_tmpRecordTime,_tmpTimestamp);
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
     * Returns records in the half-open range start <= recordTime < end, newest first. For example,
     * with start 1000 and end 2000, a record at 1000 is included and one at 2000 is not; start >=
     * end gives an empty list.
     */
    @Override
    public List<BMIRecord> getRecordInTime(final long start, final long end) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bmi_record WHERE recordTime >= ? AND recordTime < ? ORDER BY recordTime DESC", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<BMIRecord> _result = new ArrayList<BMIRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BMIRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                final long _tmpRecordTime;
                _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new BMIRecord(_tmpId,_tmpWeight,_tmpRecordTime,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most limit records, newest recordTime first. For example, with five rows and
     * limit 3, the three latest are returned. A limit of 0 gives an empty list, and in SQLite a
     * negative LIMIT means no upper bound, so -1 returns every row.
     */
    @Override
    public List<BMIRecord> getRecords(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bmi_record ORDER BY recordTime DESC LIMIT ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<BMIRecord> _result = new ArrayList<BMIRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BMIRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                final long _tmpRecordTime;
                _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new BMIRecord(_tmpId,_tmpWeight,_tmpRecordTime,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all rows; an empty table yields 0 because COUNT(*) still returns a single row holding
     * 0.
     */
    @Override
    public int getRecordsCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bmi_record", 0);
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

    /**
     * Inserts the record in a transaction and returns the row id from insertAndReturnId. The
     * insert SQL writes an id of 0 as NULL. A clash with an existing id aborts the insert, and the
     * exception propagates after rollback.
     */
    @Override
    public long insert(final BMIRecord bloodPressure) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfBMIRecord.insertAndReturnId(bloodPressure);
            // Marked successful only after the insert returns; endTransaction in finally then
            // commits, or rolls back if the insert threw.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has the record's id with all its fields, in a transaction.
     * The count of changed rows from handle is discarded, so a record whose id is not stored
     * changes nothing and raises no error.
     */
    @Override
    public void update(final BMIRecord bloodPressure) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfBMIRecord.handle(bloodPressure);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns at most one record per UTC calendar day with startTime <= recordTime <= endTime,
     * oldest day first.
     */
    @Override
    public List<BMIRecord> getRecords(long startTime, long endTime) {
        // recordTime is treated as epoch milliseconds: integer division by 1000 gives Unix
        // seconds, and strftime turns that into a UTC date key. For example, 86400000 becomes
        // 86400 seconds, which is '1970-01-02', so all records of that UTC day fall into one
        // group. HAVING recordTime = MAX(recordTime) then filters each group against its latest
        // time. Unlike getRecordInTime, BETWEEN also includes a record exactly at endTime.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * \n        FROM bmi_record \n        WHERE recordTime BETWEEN ? AND ?\n        GROUP BY strftime('%Y-%m-%d', recordTime / 1000, 'unixepoch')\n        HAVING recordTime = MAX(recordTime)\n        ORDER BY recordTime ASC\n    ", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<BMIRecord> _result = new ArrayList<BMIRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BMIRecord _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final float _tmpWeight;
                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                final long _tmpRecordTime;
                _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new BMIRecord(_tmpId,_tmpWeight,_tmpRecordTime,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
