/*
 * Gives the insert-or-replace SQL for a ReminderBean and the eight values for its placeholders, in
 * the column order id, type, hour, min, open, modified, default, fromuser, with each boolean
 * turned into 1 or 0 first.
 */
package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class BloodBaseReminderInsertAdapter extends f_2<ReminderBean> {
    public BloodBaseReminderInsertAdapter(final p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL while any other id is kept, and OR REPLACE lets a row
        // that clashes on a unique key be replaced.
        return "INSERT OR REPLACE INTO `reminder` (`id`,`type`,`hour`,`min`,`open`,`modified`,`default`,`fromuser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    /**
     * The parameter type is written as q5.f_2 because the simple name f_2 already means the
     * imported m5.f_2 base class.
     */
    @Override
    public final void bind(final q5.f_2 statement, final ReminderBean entity) {
        statement.c0(1, entity.getId());
        statement.c0(2, entity.getRemType());
        statement.c0(3, entity.getRemHour());
        statement.c0(4, entity.getRemMin());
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
