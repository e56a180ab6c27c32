/*
 * Writes HeartRate entities into the bpm table and replaces any row whose key already exists.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HeartRateInsertAdapter extends EntityInsertionAdapter<HeartRate> {
  public HeartRateInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL, so an unsaved reading lets SQLite pick the id.
    return "INSERT OR REPLACE INTO `bpm` (`id`,`bpm_value`,`bpm_state`,`time_zone`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final HeartRate entity) {
    statement.bindLong(1, (long) entity.getId());
    statement.bindLong(2, (long) entity.getBpmValue());
    if (entity.getBpmState() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getBpmState());
    }
    // The report time is stored in the time_zone column, which the heart-rate queries filter and
    // sort on.
    statement.bindLong(4, entity.getReportTime());
  }
}
