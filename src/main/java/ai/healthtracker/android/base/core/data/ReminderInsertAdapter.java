package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class ReminderInsertAdapter extends f_2<ReminderBean> {
    public ReminderInsertAdapter(final p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is sent as NULL so SQLite picks a new key. A nonzero id makes OR REPLACE
        // overwrite the row that has that id.
        return "INSERT OR REPLACE INTO `reminder` (`id`,`type`,`hour`,`min`,`open`,`modified`,`default`,`fromuser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final q5.f_2 statement, final ReminderBean entity) {
        // Positions 1 to 8 follow the column list in createQuery, so reorder both together.
        statement.c0(1, entity.getId());
        statement.c0(2, entity.getRemType());
        statement.c0(3, entity.getRemHour());
        statement.c0(4, entity.getRemMin());
        // Booleans are stored as 1 and 0, and readers treat any nonzero value as true.
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.c0(5, _tmp);
        final int _tmp_1 = entity.isModify() ? 1 : 0;
        statement.c0(6, _tmp_1);
        final int _tmp_2 = entity.isDefault() ? 1 : 0;
        statement.c0(7, _tmp_2);
        final int _tmp_3 = entity.isFromUser() ? 1 : 0;
        statement.c0(8, _tmp_3);
    }
}
