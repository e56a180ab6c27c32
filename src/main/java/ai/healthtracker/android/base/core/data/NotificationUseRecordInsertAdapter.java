/*
 * Supplies the INSERT OR REPLACE statement and field binding used to write NotificationUseRecord
 * rows into notification_use_record for the AppDatabase DAO.
 */
package ai.healthtracker.android.base.core.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationUseRecordInsertAdapter extends EntityInsertionAdapter<NotificationUseRecord> {
  public NotificationUseRecordInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif turns a zero id into NULL so SQLite can assign one. A row with the same key is
    // deleted and replaced.
    return "INSERT OR REPLACE INTO `notification_use_record` (`id`,`time_flag`,`can_refresh`,`can_send_bpm`,`can_send_bp`,`can_send_bs`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final NotificationUseRecord entity) {
    statement.bindLong(1, entity.getId());
    // A null time flag is stored as SQL NULL.
    if (entity.getTimeFlag() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTimeFlag());
    }
    final int _tmp;
    // Each flag becomes 1 or 0 at positions 3 to 6.
    _tmp = entity.getCanRefresh() ? 1 : 0;
    statement.bindLong(3, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getCanSendBpm() ? 1 : 0;
    statement.bindLong(4, _tmp_1);
    final int _tmp_2;
    _tmp_2 = entity.getCanSendBp() ? 1 : 0;
    statement.bindLong(5, _tmp_2);
    final int _tmp_3;
    _tmp_3 = entity.getCanSendBs() ? 1 : 0;
    statement.bindLong(6, _tmp_3);
  }
}
