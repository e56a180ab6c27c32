/*
 * Supplies the reusable statement that sets isTaken and takenTime on the MedReminder row with a
 * given id; the DAO's update binds those three values in that order.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MedReminderUpdateStatement extends SharedSQLiteStatement {
  public MedReminderUpdateStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE MedReminder SET isTaken = ?, takenTime = ? WHERE id = ?";
    return _query;
  }
}
