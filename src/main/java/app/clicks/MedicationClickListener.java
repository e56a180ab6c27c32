/*
 * Click handler whose int type picks the action: type 0 logs a medication click event and routes
 * to the medication screen through ARouter, and every other type performs no visible action.
 */
package app.clicks;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.sugar.SugarResultAct;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Lazy;

public final class MedicationClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;

    /**
     * The type is fixed at construction, so one listener instance runs the same branch on every
     * click.
     */
    public MedicationClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Lazy<AnalyticsTracker> trackerLazy = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "MAIN_MED_CLK", null);
                ARouter.getInstance().getClass();
                ARouter.getInstance().build("/medication/main").navigation();
                return;
            default:
                int defaultValue = SugarResultAct.CLASS_INIT;
                return;
        }
    }
}
