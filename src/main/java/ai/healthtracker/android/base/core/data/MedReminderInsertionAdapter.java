/*
 * Binds a MedReminder's six fields, in column order, into an insert on the MedReminder table.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedReminderInsertionAdapter extends EntityInsertionAdapter<MedReminder> {
  public MedReminderInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final MedReminder entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getHour());
    statement.bindLong(3, entity.getMinute());
    final int _tmp;
    // isTaken is stored as 1 or 0, because SQLite has no boolean type.
    _tmp = entity.isTaken() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, entity.getTakenTime());
    statement.bindLong(6, entity.getTimestamp());
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL so SQLite assigns one. OR ABORT makes a clashing id fail
    // the statement instead of replacing the existing row.
    return "INSERT OR ABORT INTO `MedReminder` (`id`,`hour`,`minute`,`isTaken`,`takenTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }
}
