package ai.healthtracker.android.base.core.data;

import m5.p_2;
import m5.t_2;

public final class AppDatabaseDeleteStatement extends t_2 {
  public AppDatabaseDeleteStatement(p_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The single placeholder is bound to the id passed to delete(int).
    final String query = "DELETE FROM sugar WHERE id = ?";
    return query;
  }
}
