/*
 * Binds MedReminder fields to an INSERT OR ABORT into the MedReminder table, so inserting a row
 * whose key already exists fails instead of replacing it.
 */
package ai.healthtracker.android.base.core.data;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import q5.SupportSQLiteStatement;

public final class MedReminderInsertAdapter extends EntityInsertionAdapter<MedReminder> {
  public MedReminderInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif maps an id of 0 to NULL, so a new reminder can get a database-assigned id.
    return "INSERT OR ABORT INTO `MedReminder` (`id`,`hour`,`minute`,`isTaken`,`takenTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final MedReminder entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getHour());
    statement.bindLong(3, entity.getMinute());
    final int _tmp;
    // The taken flag is stored as 1 or 0.
    _tmp = entity.isTaken() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, entity.getTakenTime());
    statement.bindLong(6, entity.getTimestamp());
  }
}
