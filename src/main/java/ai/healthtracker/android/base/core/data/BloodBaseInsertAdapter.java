package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class BloodBaseInsertAdapter extends f_2<SugarBean> {
  public BloodBaseInsertAdapter(p_2 database) {
    super(database);
  }

  // An id of 0 is stored as NULL so that SQLite assigns a new row id.
  @Override
  public String createQuery() {
    // With OR REPLACE, a nonzero id that already exists overwrites that row instead of failing.
    return "INSERT OR REPLACE INTO `sugar` (`id`,`sugar`,`status`,`time_zone`) VALUES (nullif(?, 0),?,?,?)";
  }

  /**
   * Bind positions 1 to 4 must follow the column order in the query.
   */
  @Override
  public void bind(q5.f_2 statement, SugarBean entity) {
    statement.c0(1, entity.getId());
    statement.k0(entity.getSugar(), 2);
    statement.c0(3, entity.getStatus());
    statement.c0(4, entity.getReportTime());
  }
}
