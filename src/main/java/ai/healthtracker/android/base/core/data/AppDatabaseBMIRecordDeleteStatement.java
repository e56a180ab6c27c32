package ai.healthtracker.android.base.core.data;

import m5.p_2;
import m5.t_2;

public final class AppDatabaseBMIRecordDeleteStatement extends t_2 {
    public AppDatabaseBMIRecordDeleteStatement(p_2 db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // An id that matches no row is not an error; nothing is deleted.
        return "DELETE FROM bmi_record WHERE id = ?";
    }
}
