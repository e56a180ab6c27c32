/*
 * Provides the shared UPDATE that clears the taken flag on every MedReminder whose timestamp falls
 * before the start of the current day.
 */
package ai.healthtracker.android.base.core.data;

import m5.RoomDatabase;
import m5.SharedSQLiteStatement;

public final class MedReminderExpiredUpdateStatement extends SharedSQLiteStatement {
  public MedReminderExpiredUpdateStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // strftime('%s') gives seconds since the epoch for today's midnight in UTC. Multiplied by
    // 1000, it matches a timestamp held in milliseconds.
    final String _query = "\n"
            + "    UPDATE MedReminder SET isTaken = 0\n"
            + "    WHERE timestamp < strftime('%s', DATE('now', 'start of day')) * 1000\n"
            + "    ";
    return _query;
  }
}
