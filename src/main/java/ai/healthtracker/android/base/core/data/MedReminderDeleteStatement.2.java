package ai.healthtracker.android.base.core.data;

import m5.RoomDatabase;
import m5.SharedSQLiteStatement;

public final class MedReminderDeleteStatement extends SharedSQLiteStatement {
  public MedReminderDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // An unknown id removes nothing and is not an error.
    final String _query = "DELETE FROM MedReminder WHERE id = ?";
    return _query;
  }
}
