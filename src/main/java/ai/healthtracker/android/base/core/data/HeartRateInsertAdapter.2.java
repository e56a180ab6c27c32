package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class HeartRateInsertAdapter extends f_2<HeartRate> {
  public HeartRateInsertAdapter(final p_2 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // An id of 0 is sent as NULL so SQLite picks the key. Any other id replaces the row already
    // holding that id.
    return "INSERT OR REPLACE INTO `bpm` (`id`,`bpm_value`,`bpm_state`,`time_zone`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(final q5.f_2 statement, final HeartRate entity) {
    statement.c0(1, entity.getId());
    statement.c0(2, entity.getBpmValue());
    // This null branch pairs with the isNull check the readers make on bpm_state.
    if (entity.getBpmState() == null) {
      statement.l0(3);
    } else {
      statement.X(3, entity.getBpmState());
    }
    statement.c0(4, entity.getReportTime());
  }
}
