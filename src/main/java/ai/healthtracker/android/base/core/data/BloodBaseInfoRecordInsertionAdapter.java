package ai.healthtracker.android.base.core.data;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import q5.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodBaseInfoRecordInsertionAdapter extends EntityInsertionAdapter<InfoRecordBean> {
  public BloodBaseInfoRecordInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  // Bind order must match the column list below: id first, then det_id.
  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final InfoRecordBean entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getDetId());
  }

  @Override
  public final String createQuery() {
    // An id of 0 maps to NULL, so SQLite picks the id. A clash with an existing id replaces that
    // row, as the DAO declares.
    return "INSERT OR REPLACE INTO `info_record` (`id`,`det_id`) VALUES (nullif(?, 0),?)";
  }
}
