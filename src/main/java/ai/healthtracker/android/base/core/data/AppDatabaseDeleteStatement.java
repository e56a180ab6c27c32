/*
 * Supplies Room with a reusable SQL statement that deletes the sugar row whose id matches its
 * single placeholder, which the caller binds.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppDatabaseDeleteStatement extends SharedSQLiteStatement {
  public AppDatabaseDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM sugar WHERE id = ?";
    return query;
  }
}
