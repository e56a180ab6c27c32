/*
 * Supplies Room's shared, reusable delete statement for bmi_record; the caller binds the row id to
 * its single placeholder before executing it.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppDatabaseBMIRecordDeleteStatement extends SharedSQLiteStatement {
    public AppDatabaseBMIRecordDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bmi_record WHERE id = ?";
    }
}
