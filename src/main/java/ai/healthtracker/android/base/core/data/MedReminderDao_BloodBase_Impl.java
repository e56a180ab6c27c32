/*
 * Reads and writes MedReminder rows, each holding an hour, minute, taken flag, taken time and
 * timestamp. Inserts go through the insert adapter, and the other three writes go through shared
 * prepared statements built once in the constructor. Reads build a fresh query, map each cursor
 * row by column index into a MedReminder, and close the cursor and release the query in finally.
 * Every write runs in its own transaction that commits only when setTransactionSuccessful is
 * reached, so an exception rolls it back. getAllAndUpdateExpired wraps the interface's default
 * logic in one outer transaction, so the work it does through this DAO commits or rolls back as
 * one unit.
 */
package ai.healthtracker.android.base.core.data;

import android.database.Cursor;

import b.ArrayUtils;
import b.FragmentFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import m5.RoomSQLiteQuery;
import m5.SharedSQLiteStatement;
import q5.SupportSQLiteStatement;

public final class MedReminderDao_BloodBase_Impl implements MedReminderDao {
  /**
   * Database that supplies transactions and query execution; every prepared statement below is
   * bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MedReminder> __insertionAdapterOfMedReminder;

  /**
   * Shared statements are acquired per call and must be released afterwards so later calls can
   * reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpired;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MedReminderDao_BloodBase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedReminder = new MedReminderInsertAdapter(__db);
    this.__preparedStmtOfUpdateExpired = new MedReminderExpiredUpdateStatement(__db);
    this.__preparedStmtOfUpdate = new MedReminderUpdateStatement(__db);
    this.__preparedStmtOfDelete = new MedReminderDeleteStatement(__db);
  }

  /**
   * No type converters are needed because every mapped column is read as a primitive.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final MedReminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. The adapter uses INSERT OR ABORT, so a clash on an existing key
      // throws instead of overwriting, and the transaction is rolled back.
      final long _result = __insertionAdapterOfMedReminder.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpired() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpired.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when the update
      // throws.
      __preparedStmtOfUpdateExpired.release(_stmt);
    }
  }

  @Override
  public int update(final long id, final boolean isTaken, final long takenTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Positions 1 to 3 must match the placeholder order of the update statement's query: taken
    // flag, then taken time, then id.
    int _argIndex = 1;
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
      // Returns the number of rows deleted, which is 0 when no row matches the id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public MedReminder get(final long id) {
    final String _sql = "SELECT * FROM MedReminder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      // Column indexes are looked up once by name, so the mapping does not depend on column order.
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = FragmentFinder.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = FragmentFinder.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsTaken = FragmentFinder.getColumnIndexOrThrow(_cursor, "isTaken");
      final int _cursorIndexOfTakenTime = FragmentFinder.getColumnIndexOrThrow(_cursor, "takenTime");
      final int _cursorIndexOfTimestamp = FragmentFinder.getColumnIndexOrThrow(_cursor, "timestamp");
      final MedReminder _result;
      // Only the first row is read. With no match the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsTaken;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaken);
        // Any nonzero stored value reads as taken, which matches the 1 or 0 written on insert.
        _tmpIsTaken = _tmp != 0;
        final long _tmpTakenTime;
        _tmpTakenTime = _cursor.getLong(_cursorIndexOfTakenTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new MedReminder(_tmpId,_tmpHour,_tmpMinute,_tmpIsTaken,_tmpTakenTime,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MedReminder> getAll() {
    final String _sql = "SELECT * FROM MedReminder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ArrayUtils.query(__db, _statement);
    try {
      final int _cursorIndexOfId = FragmentFinder.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = FragmentFinder.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = FragmentFinder.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsTaken = FragmentFinder.getColumnIndexOrThrow(_cursor, "isTaken");
      final int _cursorIndexOfTakenTime = FragmentFinder.getColumnIndexOrThrow(_cursor, "takenTime");
      final int _cursorIndexOfTimestamp = FragmentFinder.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<MedReminder> _result = new ArrayList<MedReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
  public List<MedReminder> getAllAndUpdateExpired() {
    // If the default logic calls this DAO's own write methods, their transactions nest inside this
    // one and commit together at the outer endTransaction.
    __db.beginTransaction();
    try {
      final List<MedReminder> _result = MedReminderDao.DefaultImpls.getAllAndUpdateExpired(this);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
