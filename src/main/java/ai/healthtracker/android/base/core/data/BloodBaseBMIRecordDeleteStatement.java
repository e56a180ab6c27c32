/*
 * Overrides createQuery to give the one-placeholder SQL that deletes the bmi_record row with a
 * given id.
 */
package ai.healthtracker.android.base.core.data;

import m5.p_2;
import m5.t_2;

public final class BloodBaseBMIRecordDeleteStatement extends t_2 {
    public BloodBaseBMIRecordDeleteStatement(p_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bmi_record WHERE id = ?";
    }
}
