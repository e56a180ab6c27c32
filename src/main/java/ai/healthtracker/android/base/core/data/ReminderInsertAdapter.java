/*
 * Room insertion adapter that writes a ReminderBean into the reminder table with INSERT OR
 * REPLACE, binding the eight columns in the order they are listed in the SQL.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ReminderInsertAdapter extends EntityInsertionAdapter<ReminderBean> {
    public ReminderInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, e.g. getId() 0 is written as NULL while 12
        // stays 12; if id is the table's integer primary key, SQLite then assigns a fresh one.
        return "INSERT OR REPLACE INTO `reminder` (`id`,`type`,`hour`,`min`,`open`,`modified`,`default`,`fromuser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ReminderBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemType());
        statement.bindLong(3, entity.getRemHour());
        statement.bindLong(4, entity.getRemMin());
        // SQLite has no boolean type, so each flag is bound as 1 for true and 0 for false; the DAO
        // readers map any non-zero value back to true.
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isModify() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isDefault() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.isFromUser() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
    }
}
