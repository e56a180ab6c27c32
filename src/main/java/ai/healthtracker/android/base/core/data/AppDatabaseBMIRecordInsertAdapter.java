package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class AppDatabaseBMIRecordInsertAdapter extends f_2<BMIRecord> {
    public AppDatabaseBMIRecordInsertAdapter(p_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is written as NULL, so the table assigns the key. OR ABORT fails the insert
        // on any constraint conflict.
        return "INSERT OR ABORT INTO `bmi_record` (`id`,`weight`,`recordTime`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(q5.f_2 statement, BMIRecord entity) {
        statement.c0(1, entity.getId());
        statement.k0(entity.getWeight(), 2);
        statement.c0(3, entity.getRecordTime());
        statement.c0(4, entity.getTimestamp());
    }
}
