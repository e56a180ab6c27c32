/*
 * Deletes reminder rows by id: the SQL removes every row whose id equals the entity's id, and bind
 * passes only getId() with index 1, the single placeholder.
 */
package ai.healthtracker.android.base.core.data;

import m5.e_2;
import m5.p_2;

import q5.f_2;

public final class BloodBaseReminderDeleteAdapter extends e_2<ReminderBean> {
    public BloodBaseReminderDeleteAdapter(final p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `reminder` WHERE `id` = ?";
    }

    @Override
    public final void bind(final f_2 statement, final ReminderBean entity) {
        statement.c0(1, entity.getId());
    }
}
