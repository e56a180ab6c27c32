/*
 * Implements ReminderDao on a Room database for the reminder table. saveReminder and
 * removeReminder pass their varargs array of ReminderBean to ReminderInsertAdapter or
 * ReminderDeleteAdapter inside one transaction. The four readers each acquire a pooled
 * RoomSQLiteQuery, bind their arguments, open a cursor through DBUtil and build ReminderBean
 * objects from eight columns. The database and both adapters are set in the constructor and shared
 * by every call. The flags open, modified, default and fromuser are kept as integers and read back
 * with non-zero meaning true.
 */
package ai.healthtracker.android.base.core.data;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_AppDatabase_Impl implements ReminderDao {
    // Shared by every method and handed to both adapters, so writes, deletes and reads all work on
    // the same database.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ReminderBean> __insertionAdapterOfReminderBean;

    // Used only by removeReminder; its SQL matches rows on id alone.
    private final EntityDeletionOrUpdateAdapter<ReminderBean> __deletionAdapterOfReminderBean;

    public ReminderDao_AppDatabase_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReminderBean = new ReminderInsertAdapter(__db);
        this.__deletionAdapterOfReminderBean = new ReminderDeleteAdapter(__db);
    }

    // Empty because every ReminderBean field is read as an int or derived from one, so no
    // TypeConverter classes are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Writes every given bean in one transaction, replacing any row that clashes on a unique key,
    // as the adapter's INSERT OR REPLACE does.
    @Override
    public void saveReminder(final ReminderBean... bean) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws for any bean, setTransactionSuccessful is skipped and
            // endTransaction rolls back, so saveReminder(a, b) with b failing leaves a unwritten
            // as well.
            __insertionAdapterOfReminderBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeReminder(final ReminderBean... bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by id only; a bean whose id matches no row changes nothing, and the
            // affected-row count that handleMultiple returns is dropped.
            __deletionAdapterOfReminderBean.handleMultiple(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ReminderBean getReminderByNew(final int type, final int hour, final int min) {
        // SQLite's IS compares like = but also counts NULL as equal to NULL; with int arguments it
        // acts as an exact match on type, hour and min.
        final String _sql = "SELECT * FROM reminder where type is ? and hour is ? and min is ?";
        // Acquired for 3 arguments, matching indexes 1 to 3 bound below; release in finally hands
        // the query back to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, hour);
        _argIndex = 3;
        _statement.bindLong(_argIndex, min);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the column is absent, so a renamed
            // column fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIsFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromuser");
            final ReminderBean _result;
            // Only the first matching row is used; with no ORDER BY, which row that is when
            // several reminders share type, hour and min is up to SQLite.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMin;
                _tmpMin = _cursor.getInt(_cursorIndexOfMin);
                final boolean _tmpOpen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOpen);
                // Any non-zero value reads as true, e.g. stored 1 and 2 both give open = true, and
                // 0 gives false.
                _tmpOpen = _tmp != 0;
                final boolean _tmpModify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfModify);
                _tmpModify = _tmp_1 != 0;
                final boolean _tmpIsDefault;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp_2 != 0;
                final boolean _tmpIsFromUser;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromUser);
                _tmpIsFromUser = _tmp_3 != 0;
                // Argument order must follow the ReminderBean constructor: id, type, hour, min,
                // then open, modify, default, fromuser.
                _result = new ReminderBean(_tmpId,_tmpType,_tmpHour,_tmpMin,_tmpOpen,_tmpModify,_tmpIsDefault,_tmpIsFromUser);
            } else {
                // No match returns null rather than throwing, so callers must check the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes and the query is released whether mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every reminder with the given type in the order SQLite yields them; e.g. type 2 with
    // no such rows gives an empty list, never null.
    @Override
    public List<ReminderBean> getReminderByType(final int type) {
        final String _sql = "SELECT * FROM reminder where type is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIsFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromuser");
            // getCount only sets the starting capacity; the loop appends one bean per row.
            final List<ReminderBean> _result = new ArrayList<ReminderBean>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
            // an empty cursor skips the loop.
            while (_cursor.moveToNext()) {
                final ReminderBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMin;
                _tmpMin = _cursor.getInt(_cursorIndexOfMin);
                final boolean _tmpOpen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOpen);
                _tmpOpen = _tmp != 0;
                final boolean _tmpModify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfModify);
                _tmpModify = _tmp_1 != 0;
                final boolean _tmpIsDefault;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp_2 != 0;
                final boolean _tmpIsFromUser;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromUser);
                _tmpIsFromUser = _tmp_3 != 0;
                _item = new ReminderBean(_tmpId,_tmpType,_tmpHour,_tmpMin,_tmpOpen,_tmpModify,_tmpIsDefault,_tmpIsFromUser);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ReminderBean> getOpenedReminder(final boolean isOpen) {
        final String _sql = "SELECT * FROM reminder where open is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag becomes 1 or 0, the same encoding the insert adapter writes, so
        // getOpenedReminder(true) matches rows stored with open = 1; the query compares exactly
        // with that number.
        final int _tmp = isOpen ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIsFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromuser");
            final List<ReminderBean> _result = new ArrayList<ReminderBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReminderBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMin;
                _tmpMin = _cursor.getInt(_cursorIndexOfMin);
                final boolean _tmpOpen;
                // _tmp already holds the bound argument, so the flag temporaries in this method
                // start at _tmp_1.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
                _tmpOpen = _tmp_1 != 0;
                final boolean _tmpModify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfModify);
                _tmpModify = _tmp_2 != 0;
                final boolean _tmpIsDefault;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp_3 != 0;
                final boolean _tmpIsFromUser;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromUser);
                _tmpIsFromUser = _tmp_4 != 0;
                _item = new ReminderBean(_tmpId,_tmpType,_tmpHour,_tmpMin,_tmpOpen,_tmpModify,_tmpIsDefault,_tmpIsFromUser);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ReminderBean> getAllReminder() {
        // No WHERE and no ORDER BY: every reminder row, in the order SQLite returns them.
        final String _sql = "SELECT * FROM reminder";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfModify = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
            final int _cursorIndexOfIsFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromuser");
            final List<ReminderBean> _result = new ArrayList<ReminderBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReminderBean _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpHour;
                _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                final int _tmpMin;
                _tmpMin = _cursor.getInt(_cursorIndexOfMin);
                final boolean _tmpOpen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOpen);
                _tmpOpen = _tmp != 0;
                final boolean _tmpModify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfModify);
                _tmpModify = _tmp_1 != 0;
                final boolean _tmpIsDefault;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp_2 != 0;
                final boolean _tmpIsFromUser;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromUser);
                _tmpIsFromUser = _tmp_3 != 0;
                _item = new ReminderBean(_tmpId,_tmpType,_tmpHour,_tmpMin,_tmpOpen,_tmpModify,_tmpIsDefault,_tmpIsFromUser);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
