/*
 * Tells Room how to write a SugarBean into the sugar table. createQuery gives the insert SQL, and
 * bind fills its four placeholders from the bean, with getReportTime going into the time_zone
 * column.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AppDatabaseInsertAdapter extends EntityInsertionAdapter<SugarBean> {
  public AppDatabaseInsertAdapter(RoomDatabase database) {
    super(database);
  }

  // An id of 0 is stored as NULL so that SQLite assigns a new row id.
  @Override
  public String createQuery() {
    // Because of OR REPLACE, a bean whose nonzero id already exists overwrites that row instead of
    // failing on the conflict.
    return "INSERT OR REPLACE INTO `sugar` (`id`,`sugar`,`status`,`time_zone`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SugarBean entity) {
    statement.bindLong(1, entity.getId());
    statement.bindDouble(2, entity.getSugar());
    statement.bindLong(3, entity.getStatus());
    statement.bindLong(4, entity.getReportTime());
  }
}
