/*
 * Gives the insert SQL for a BMIRecord and, in bind, pairs each of its four getters with the
 * position of its column in that SQL.
 */
package ai.healthtracker.android.base.core.data;

import m5.f_2;
import m5.p_2;

public final class BloodBaseBMIRecordInsertAdapter extends f_2<BMIRecord> {
    public BloodBaseBMIRecordInsertAdapter(p_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif writes an id of 0 as NULL rather than as 0.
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
