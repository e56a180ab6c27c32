/*
 * Handles two taps on the BMI tracker screen, picked by the action code. A nonzero action shows a
 * BmiInfoDialog. Action 0 records the WT_DATA_ADD analytics event and then opens the new-record
 * destination with "FROM" set to 2.
 */
package app.bmi.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.weight.BMITrackerFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import blood.heartrate.bloodsugar.blood.R;
import app.dialog3.BmiInfoDialog;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.Pair;

public final class BmiTrackerClickListener implements View.OnClickListener {
    public final int action;
    public final BMITrackerFragment fragment;

    public BmiTrackerClickListener(BMITrackerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMITrackerFragment host;
        if (this.action != 0) {
            host = this.fragment;
            BmiInfoDialog bmiInfoDialog = new BmiInfoDialog();
            // Using the child fragment manager attaches the dialog to the host fragment, so it is
            // removed along with the host rather than outliving it in the activity.
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            bmiInfoDialog.show(childFragmentManager, "BloodPressureInfoDialog");
            return;
        }
        host = this.fragment;
        int stateNone = BMITrackerFragment.STATE_NONE;
        AnalyticsTracker instance = AnalyticsTracker.Companion.getInstance();
        // The event is logged before navigating, so it is recorded even if navigate throws.
        AnalyticsTracker.logEvent(instance, "WT_DATA_ADD", null);
        NavController rememberNavController = NavHostFragment.findNavController(host);
        Pair[] argsArr = new Pair[1];
        Integer valueOf = Integer.valueOf(2);
        argsArr[0] = new Pair<>("FROM", valueOf);
        rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
    }
}
