package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

/**
 * Unlike the blood pressure adapters, this uses INSERT OR REPLACE. A row with a clashing id is
 * deleted and written again instead of aborting.
 */
public final class FunUsedRecordInsertionAdapter extends f_2<FunUsedRecord> {
  public FunUsedRecordInsertionAdapter(final p_2 __db) {
    super(__db);
  }

  // An id of 0 is bound as NULL so SQLite assigns a new row id.
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `fun_used_record` (`id`,`time`,`fun_flag`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(final q5.f_2 statement, final FunUsedRecord entity) {
    // Positions follow the column order in createQuery: id, time, fun_flag.
    statement.c0(1, entity.getId());
    statement.c0(2, entity.getTime());
    statement.c0(3, entity.getFunFlag());
  }
}
