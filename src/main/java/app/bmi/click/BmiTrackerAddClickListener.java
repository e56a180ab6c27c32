/*
 * Handles taps on the BMI tracker screen: a nonzero action code opens the new-record destination
 * with "FROM" set to 1, and action 0 delegates to the host's checkAndFinish.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.BMITrackerFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.Pair;

public final class BmiTrackerAddClickListener implements View.OnClickListener {
    /**
     * The code is fixed per instance, so one listener always takes the same branch, and several
     * listeners with different codes can share one fragment.
     */
    public final int action;
    public final BMITrackerFragment fragment;

    public BmiTrackerAddClickListener(BMITrackerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMITrackerFragment host;
        if (this.action != 0) {
            host = this.fragment;
            int stateNone = BMITrackerFragment.STATE_NONE;
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            Object obj = Integer.valueOf(1);
            argsArr[0] = new Pair<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
            return;
        }
        host = this.fragment;
        int stateNone = BMITrackerFragment.STATE_NONE;
        // Action 0 does no navigation of its own; the outcome is left wholly to checkAndFinish.
        host.checkAndFinish();
    }
}
