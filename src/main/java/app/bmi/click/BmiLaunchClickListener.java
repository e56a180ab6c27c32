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

public final class BmiLaunchClickListener implements View.OnClickListener {
    public final int action;
    public final BMIFragment fragment;

    public BmiLaunchClickListener(BMIFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMIFragment host;
        // A non-zero action opens the new-record screen with FROM=4, the value BmiAddClickListener
        // sends when no records exist.
        if (this.action != 0) {
            host = this.fragment;
            NavigationController rememberNavController = FragmentFinder.findNavController(host);
            KeyValue[] argsArr = new KeyValue[1];
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            Object obj = Integer.valueOf(4);
            argsArr[0] = new KeyValue<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, ArrayUtils.toBundle(argsArr), null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        // Action 0 starts InitTrackViewCoroutine in the host's lifecycle scope; onClick returns
        // before it completes.
        CoroutineBuilders.launch(ArrayUtils.lifecycleScope(host), null, 0, new InitTrackViewCoroutine(host, null), 3);
    }
}
