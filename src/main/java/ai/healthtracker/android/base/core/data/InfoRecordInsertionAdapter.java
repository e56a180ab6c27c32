package ai.healthtracker.android.base.core.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoRecordInsertionAdapter extends EntityInsertionAdapter<InfoRecordBean> {
  public InfoRecordInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  // Position 1 is id and position 2 is det_id, matching the column list in createQuery.
  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final InfoRecordBean entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getDetId());
  }

  @Override
  public final String createQuery() {
    // An id of 0 is stored as NULL to get an auto-assigned id. OR REPLACE, as the DAO declares,
    // overwrites the row with a duplicate key.
    return "INSERT OR REPLACE INTO `info_record` (`id`,`det_id`) VALUES (nullif(?, 0),?)";
  }
}
