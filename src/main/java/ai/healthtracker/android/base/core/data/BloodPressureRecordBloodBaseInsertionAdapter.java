/*
 * Supplies the INSERT text and per-record bindings for blood_pressure_records to the base type
 * f_2, for use by BloodPressureDao_BloodBase_Impl.
 */
package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class BloodPressureRecordBloodBaseInsertionAdapter extends f_2<BloodPressureRecord> {
  public BloodPressureRecordBloodBaseInsertionAdapter(final p_2 __db) {
    super(__db);
  }

  // An id of 0 is bound as NULL so SQLite assigns a new row id.
  @Override
  public final String createQuery() {
    // Same SQL as the AppDatabase adapter; OR ABORT rejects a conflicting row rather than
    // replacing it.
    return "INSERT OR ABORT INTO `blood_pressure_records` (`id`,`systolic`,`diastolic`,`tag`,`recordTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(final q5.f_2 statement,
      final BloodPressureRecord entity) {
    // Values go to placeholders 1 to 6 in the column order of the INSERT text.
    statement.c0(1, entity.getId());
    statement.c0(2, entity.getSystolic());
    statement.c0(3, entity.getDiastolic());
    statement.c0(4, entity.getTag());
    statement.c0(5, entity.getRecordTime());
    statement.c0(6, entity.getTimestamp());
  }
}
