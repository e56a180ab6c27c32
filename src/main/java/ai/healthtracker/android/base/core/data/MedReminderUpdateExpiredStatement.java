package ai.healthtracker.android.base.core.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MedReminderUpdateExpiredStatement extends SharedSQLiteStatement {
  public MedReminderUpdateExpiredStatement(final RoomDatabase db) {
    super(db);
  }

  /**
   * strftime gives seconds at local midnight, converted back to UTC, and multiplying by 1000
   * compares against millisecond timestamps. For example, 1,700,006,400 s becomes
   * 1,700,006,400,000 ms.
   */
  @Override
  public final String createQuery() {
    // Clears the taken flag of reminders whose timestamp lies before the start of today
    final String _query = "\n"
            + "    UPDATE MedReminder SET isTaken = 0\n"
            + "    WHERE timestamp < strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000\n"
            + "    ";
    return _query;
  }
}
