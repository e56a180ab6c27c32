/*
 * Stores medication reminders in the MedReminder table through Room, using one insertion adapter
 * and three reusable statements that the constructor builds on the same database. Every write runs
 * in its own transaction and returns either a row id or a count of changed rows. Reads map each
 * row's six columns into MedReminder objects; isTaken is written as 1 or 0 and any non-zero value
 * reads back as taken. getAllAndUpdateExpired passes this DAO to the interface's default logic and
 * wraps that call in one transaction, so any calls it makes through this DAO join that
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedReminderDao_AppDatabase_Impl implements MedReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MedReminder> __insertionAdapterOfMedReminder;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out again
  // through acquire, so every method that acquires one releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpired;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MedReminderDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedReminder = new MedReminderInsertionAdapter(__db);
    this.__preparedStmtOfUpdateExpired = new MedReminderUpdateExpiredStatement(__db);
    this.__preparedStmtOfUpdate = new MedReminderUpdateStatement(__db);
    this.__preparedStmtOfDelete = new MedReminderDeleteStatement(__db);
  }

  @Override
  public long insert(final MedReminder medication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row's id. With an id of 0 the adapter stores NULL and
      // SQLite picks one; for example, if ids 1 to 4 are the only ones ever used, the new row gets
      // 5. A clashing non-zero id makes OR ABORT throw, and the transaction is not committed.
      final long _result = __insertionAdapterOfMedReminder.insertAndReturnId(medication);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpired() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpired.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpired.release(_stmt);
    }
  }

  @Override
  public int update(final long id, final boolean isTaken, final long takenTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Bind positions follow the SQL: position 1 is isTaken as 1 or 0, position 2 is takenTime, and
    // position 3 is the id in the WHERE clause.
    _stmt.bindLong(_argIndex, isTaken ? 1L : 0L);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, takenTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when no reminder has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public int delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, which is 0 when no reminder has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<MedReminder> getAllAndUpdateExpired() {
    // The commit happens only if the default implementation returns without throwing; otherwise
    // endTransaction rolls back everything done inside it.
    __db.beginTransaction();
    try {
      final List<MedReminder> _result = MedReminderDao.DefaultImpls.getAllAndUpdateExpired(this);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MedReminder> getAll() {
    final String _sql = "SELECT * FROM MedReminder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaken");
      final int _cursorIndexOfTakenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "takenTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // getCount sizes the list to the row count up front. Rows come in whatever order SQLite
      // returns them, because there is no ORDER BY.
      final List<MedReminder> _result = new ArrayList<MedReminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedReminder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsTaken;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaken);
        // Any non-zero stored value reads as taken, matching the 1 or 0 that the adapter and
        // update write.
        _tmpIsTaken = _tmp != 0;
        final long _tmpTakenTime;
        _tmpTakenTime = _cursor.getLong(_cursorIndexOfTakenTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MedReminder(_tmpId,_tmpHour,_tmpMinute,_tmpIsTaken,_tmpTakenTime,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MedReminder get(final long id) {
    final String _sql = "SELECT * FROM MedReminder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaken");
      final int _cursorIndexOfTakenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "takenTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final MedReminder _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsTaken;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaken);
        _tmpIsTaken = _tmp != 0;
        final long _tmpTakenTime;
        _tmpTakenTime = _cursor.getLong(_cursorIndexOfTakenTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new MedReminder(_tmpId,_tmpHour,_tmpMinute,_tmpIsTaken,_tmpTakenTime,_tmpTimestamp);
      } else {
        // A missing id gives null rather than an exception.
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
