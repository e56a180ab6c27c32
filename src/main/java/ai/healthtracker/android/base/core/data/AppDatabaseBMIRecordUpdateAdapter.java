/*
 * Supplies Room with the update SQL for a BMIRecord, which finds the stored row by id and
 * overwrites all four columns with the entity's values.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppDatabaseBMIRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BMIRecord> {
    public AppDatabaseBMIRecordUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `bmi_record` SET `id` = ?,`weight` = ?,`recordTime` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BMIRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getWeight());
        statement.bindLong(3, entity.getRecordTime());
        statement.bindLong(4, entity.getTimestamp());
        // The fifth placeholder is the WHERE id, so the row is found by the same id it is set to;
        // an id with no stored row updates nothing.
        statement.bindLong(5, entity.getId());
    }
}
