package app.bmi.click;

import ai.healthtracker.android.weight.BMITrackerFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import helpers.ArrayUtils;
import helpers.FragmentFinder;
import navigation.NavigationController;
import tuple.KeyValue;

/**
 * Action 0 calls checkAndFinish on the host. Any other action opens the new-record screen with
 * FROM=1, the same value BmiRecordClickListener sends.
 */
public final class BmiTrackerAddClickListener implements View.OnClickListener {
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
            NavigationController rememberNavController = FragmentFinder.findNavController(host);
            KeyValue[] argsArr = new KeyValue[1];
            Object obj = Integer.valueOf(1);
            argsArr[0] = new KeyValue<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, ArrayUtils.toBundle(argsArr), null);
            return;
        }
        host = this.fragment;
        int stateNone = BMITrackerFragment.STATE_NONE;
        host.checkAndFinish();
    }
}
