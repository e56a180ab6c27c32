/*
 * Supplies the reusable DELETE statement that removes one MedReminder row by the id the DAO's
 * delete binds at position 1.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MedReminderDeleteStatement extends SharedSQLiteStatement {
  public MedReminderDeleteStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM MedReminder WHERE id = ?";
    return _query;
  }
}
