/*
 * Supplies Room's EntityInsertionAdapter with the INSERT text and per-record bindings for
 * blood_pressure_records, used by BloodPressureDao_AppDatabase_Impl for its inserts.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class BloodPressureRecordAppDbInsertionAdapter extends EntityInsertionAdapter<BloodPressureRecord> {
  public BloodPressureRecordAppDbInsertionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  // An id of 0 is bound as NULL so SQLite assigns a new row id.
  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail the statement with an exception instead of
    // replacing the stored row.
    return "INSERT OR ABORT INTO `blood_pressure_records` (`id`,`systolic`,`diastolic`,`tag`,`recordTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final BloodPressureRecord entity) {
    // Indexes 1 to 6 follow the column list in createQuery, and int fields are widened to long.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getSystolic());
    statement.bindLong(3, entity.getDiastolic());
    statement.bindLong(4, entity.getTag());
    statement.bindLong(5, entity.getRecordTime());
    statement.bindLong(6, entity.getTimestamp());
  }
}
