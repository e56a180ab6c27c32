package ai.healthtracker.android.base.core.data;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import q5.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FunUsedRecordInsertionAdapter extends EntityInsertionAdapter<FunUsedRecord> {
  public FunUsedRecordInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  // Bind positions must follow the column order in createQuery: id, time, fun_flag.
  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final FunUsedRecord entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getTime());
    statement.bindLong(3, entity.getFunFlag());
  }

  @Override
  public final String createQuery() {
    // An id of 0 becomes NULL, so SQLite assigns a new rowid. OR REPLACE overwrites any row whose
    // key conflicts instead of failing.
    return "INSERT OR REPLACE INTO `fun_used_record` (`id`,`time`,`fun_flag`) VALUES (nullif(?, 0),?,?)";
  }
}
