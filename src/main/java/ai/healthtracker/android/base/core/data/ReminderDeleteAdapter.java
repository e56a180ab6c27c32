/*
 * Room deletion adapter for ReminderBean: the SQL deletes the row whose id equals the entity's id,
 * and bind sets that id as the only parameter, so the bean's other fields play no part.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderDeleteAdapter extends EntityDeletionOrUpdateAdapter<ReminderBean> {
    public ReminderDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `reminder` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final ReminderBean entity) {
        statement.bindLong(1, entity.getId());
    }
}
