/*
 * Gives the SQL that rewrites all four columns of the bmi_record row whose id matches, and pairs
 * the entity's getters with its five placeholders.
 */
package ai.healthtracker.android.base.core.data;

import m5.e_2;
import m5.p_2;

import q5.f_2;

public final class BloodBaseBMIRecordUpdateAdapter extends e_2<BMIRecord> {
    public BloodBaseBMIRecordUpdateAdapter(p_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `bmi_record` SET `id` = ?,`weight` = ?,`recordTime` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(f_2 statement, BMIRecord entity) {
        statement.c0(1, entity.getId());
        statement.k0(entity.getWeight(), 2);
        statement.c0(3, entity.getRecordTime());
        statement.c0(4, entity.getTimestamp());
        // Position 5 is the WHERE id and is taken from the same getId as position 1.
        statement.c0(5, entity.getId());
    }
}
