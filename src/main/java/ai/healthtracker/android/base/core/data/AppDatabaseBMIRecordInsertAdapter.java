/*
 * Supplies Room with the insert SQL for a BMIRecord and binds its four fields to the placeholders
 * in column order.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AppDatabaseBMIRecordInsertAdapter extends EntityInsertionAdapter<BMIRecord> {
    public AppDatabaseBMIRecordInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif writes an id of 0 as NULL instead of 0, and OR ABORT makes a duplicate id or
        // other constraint clash fail the statement.
        return "INSERT OR ABORT INTO `bmi_record` (`id`,`weight`,`recordTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BMIRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getWeight());
        statement.bindLong(3, entity.getRecordTime());
        statement.bindLong(4, entity.getTimestamp());
    }
}
