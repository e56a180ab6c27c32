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
 * Reads and writes the bmi_record table of the database passed to the constructor.
 * BMIRecordDao_BloodBase_Impl runs the same SQL against its own database, so an SQL change made
 * here does not reach it.
 */
public final class BMIRecordDao_AppDatabase_Impl implements BMIRecordDao {
    private final p_2 __db;
    private final f_2<BMIRecord> __insertionAdapterOfBMIRecord;
    private final e_2<BMIRecord> __updateAdapterOfBMIRecord;
    private final t_2 __preparedStmtOfDelete;

    /**
     * The three statement holders are built once here and reused on every call to this DAO.
     */
    public BMIRecordDao_AppDatabase_Impl(final p_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBMIRecord = new AppDatabaseBMIRecordInsertAdapter(__db);
        this.__updateAdapterOfBMIRecord = new AppDatabaseBMIRecordUpdateAdapter(__db);
        this.__preparedStmtOfDelete = new AppDatabaseBMIRecordDeleteStatement(__db);
    }

    /**
     * All four columns map to int, float and long, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(final int id) {
        __db.assertNotSuspendingTransaction();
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

    @Override
    public List<BMIRecord> getRecordAfterTime(final long start) {
        final r_2 _statement = r_2.f(1, "SELECT * FROM bmi_record WHERE recordTime >= ? ORDER BY recordTime DESC");
        int _argIndex = 1;
        _statement.c0(_argIndex, start);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
        try {
            // Columns are looked up by name, so the column order behind SELECT * does not matter.
            final int _cursorIndexOfId = d_2.l(_cursor, "id");
            final int _cursorIndexOfWeight = d_2.l(_cursor, "weight");
            final int _cursorIndexOfRecordTime = d_2.l(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = d_2.l(_cursor, "timestamp");
            // The list is sized to the row count up front, so it does not grow while it is filled.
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
            // Cursor and statement are freed in finally, so an exception while reading still frees
            // them.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BMIRecord getRecordById(final int id) {
        final r_2 _statement = r_2.f(1, "SELECT * FROM bmi_record WHERE  id = ?");
        int _argIndex = 1;
        _statement.c0(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
        try {
            final int _cursorIndexOfId = d_2.l(_cursor, "id");
            final int _cursorIndexOfWeight = d_2.l(_cursor, "weight");
            final int _cursorIndexOfRecordTime = d_2.l(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = d_2.l(_cursor, "timestamp");
            final BMIRecord _result;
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

    @Override
    public List<BMIRecord> getRecordInTime(final long start, final long end) {
        final r_2 _statement = r_2.f(2, "SELECT * FROM bmi_record WHERE recordTime >= ? AND recordTime < ? ORDER BY recordTime DESC");
        int _argIndex = 1;
        _statement.c0(_argIndex, start);
        _argIndex = 2;
        _statement.c0(_argIndex, end);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
        try {
            final int _cursorIndexOfId = d_2.l(_cursor, "id");
            final int _cursorIndexOfWeight = d_2.l(_cursor, "weight");
            final int _cursorIndexOfRecordTime = d_2.l(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = d_2.l(_cursor, "timestamp");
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

    @Override
    public List<BMIRecord> getRecords(final int limit) {
        final r_2 _statement = r_2.f(1, "SELECT * FROM bmi_record ORDER BY recordTime DESC LIMIT ?");
        int _argIndex = 1;
        _statement.c0(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
        try {
            final int _cursorIndexOfId = d_2.l(_cursor, "id");
            final int _cursorIndexOfWeight = d_2.l(_cursor, "weight");
            final int _cursorIndexOfRecordTime = d_2.l(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = d_2.l(_cursor, "timestamp");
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

    @Override
    public int getRecordsCount() {
        final r_2 _statement = r_2.f(0, "SELECT COUNT(*) FROM bmi_record");
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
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
    public long insert(final BMIRecord bloodPressure) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfBMIRecord.insertAndReturnId(bloodPressure);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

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

    @Override
    public List<BMIRecord> getRecords(long startTime, long endTime) {
        // recordTime is in milliseconds, and integer division by 1000 turns it into the seconds
        // strftime expects. 'unixepoch' without 'localtime' groups by UTC day. Example: 86_399_999
        // ms gives 86399 s, still 1970-01-01, while 86_400_000 ms gives 1970-01-02. HAVING keeps
        // the latest row of each day, so earlier readings that day are dropped.
        final r_2 _statement = r_2.f(2, "\n        SELECT * \n        FROM bmi_record \n        WHERE recordTime BETWEEN ? AND ?\n        GROUP BY strftime('%Y-%m-%d', recordTime / 1000, 'unixepoch')\n        HAVING recordTime = MAX(recordTime)\n        ORDER BY recordTime ASC\n    ");
        int _argIndex = 1;
        _statement.c0(_argIndex, startTime);
        _argIndex = 2;
        _statement.c0(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = a_2.d0(__db, _statement);
        try {
            final int _cursorIndexOfId = d_2.l(_cursor, "id");
            final int _cursorIndexOfWeight = d_2.l(_cursor, "weight");
            final int _cursorIndexOfRecordTime = d_2.l(_cursor, "recordTime");
            final int _cursorIndexOfTimestamp = d_2.l(_cursor, "timestamp");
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
