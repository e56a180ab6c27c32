/*
 * Tells Room how to rewrite an existing sugar row from a SugarBean. The SQL sets all four columns
 * and selects the row by id, and bind fills the five placeholders from the bean.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class AppDatabaseUpdateAdapter extends EntityDeletionOrUpdateAdapter<SugarBean> {
  public AppDatabaseUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT undoes just this statement on a constraint violation, and an id with no matching
    // row changes nothing.
    return "UPDATE OR ABORT `sugar` SET `id` = ?,`sugar` = ?,`status` = ?,`time_zone` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SugarBean entity) {
    statement.bindLong(1, entity.getId());
    statement.bindDouble(2, entity.getSugar());
    statement.bindLong(3, entity.getStatus());
    statement.bindLong(4, entity.getReportTime());
    // Placeholder 5 is the WHERE key, so the bean's id both selects the row and is written back
    // unchanged.
    statement.bindLong(5, entity.getId());
  }
}
