package app.bmi.click;

import ai.healthtracker.android.weight.BMIFragment;
import ai.healthtracker.android.weight.NewBMIRecordFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import coroutines.CoroutineBuilders;
import helpers.ArrayUtils;
import helpers.FragmentFinder;
import navigation.NavigationController;
import tuple.KeyValue;

public final class BmiRecordClickListener implements View.OnClickListener {
    public final int action;
    public final BMIFragment fragment;

    public BmiRecordClickListener(BMIFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMIFragment host;
        // A non-zero action opens the new-record screen with FROM=1.
        if (this.action != 0) {
            host = this.fragment;
            NavigationController rememberNavController = FragmentFinder.findNavController(host);
            KeyValue[] argsArr = new KeyValue[1];
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            Integer valueOf = Integer.valueOf(1);
            argsArr[0] = new KeyValue<>("FROM", valueOf);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, ArrayUtils.toBundle(argsArr), null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        // Action 0 leaves the decision to ShowTrackerIfRecordsCoroutine in the host's lifecycle
        // scope, so onClick returns before that decision is made.
        CoroutineBuilders.launch(ArrayUtils.lifecycleScope(host), null, 0, new ShowTrackerIfRecordsCoroutine(host, null), 3);
    }
}
