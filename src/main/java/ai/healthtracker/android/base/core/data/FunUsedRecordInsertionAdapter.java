/*
 * Binds a FunUsedRecord to an INSERT OR REPLACE into fun_used_record for Room's
 * EntityInsertionAdapter.
 */
package ai.healthtracker.android.base.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class FunUsedRecordInsertionAdapter extends EntityInsertionAdapter<FunUsedRecord> {
  public FunUsedRecordInsertionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  // An id of 0 is bound as NULL so SQLite assigns a new row id.
  @Override
  public final String createQuery() {
    // OR REPLACE deletes a row that conflicts on a unique constraint and writes this one in its
    // place, rather than failing.
    return "INSERT OR REPLACE INTO `fun_used_record` (`id`,`time`,`fun_flag`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final FunUsedRecord entity) {
    // Placeholders 1 to 3 follow the column order id, time, fun_flag.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getTime());
    statement.bindLong(3, entity.getFunFlag());
  }
}
