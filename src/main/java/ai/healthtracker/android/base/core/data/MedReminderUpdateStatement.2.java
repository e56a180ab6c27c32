package ai.healthtracker.android.base.core.data;

import m5.RoomDatabase;
import m5.SharedSQLiteStatement;

public final class MedReminderUpdateStatement extends SharedSQLiteStatement {
  public MedReminderUpdateStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholder order is isTaken, takenTime, id, and update() binds in that order.
    final String _query = "UPDATE MedReminder SET isTaken = ?, takenTime = ? WHERE id = ?";
    return _query;
  }
}
