package ai.healthtracker.android.base.core.data;

import m5.e_2;
import m5.p_2;

public final class AppDatabaseUpdateAdapter extends e_2<SugarBean> {
  public AppDatabaseUpdateAdapter(p_2 database) {
    super(database);
  }

  /**
   * OR ABORT undoes only this statement's changes when a constraint is violated.
   */
  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `sugar` SET `id` = ?,`sugar` = ?,`status` = ?,`time_zone` = ? WHERE `id` = ?";
  }

  /**
   * The id fills both the SET and the WHERE clause, so a row always keeps its id.
   */
  @Override
  public void bind(q5.f_2 statement, SugarBean entity) {
    statement.c0(1, entity.getId());
    statement.k0(entity.getSugar(), 2);
    statement.c0(3, entity.getStatus());
    statement.c0(4, entity.getReportTime());
    statement.c0(5, entity.getId());
  }
}
