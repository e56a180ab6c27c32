/*
 * Handles a tap on the BMI screen according to the action code fixed at construction. A nonzero
 * action opens the new-record destination with "FROM" set to 1, the same value BmiAddClickListener
 * sends for its nonzero action. Action 0 starts ShowTrackerIfRecordsCoroutine in the host's
 * lifecycle scope, and onClick returns without waiting for it.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.BMIFragment;
import ai.healthtracker.android.weight.NewBMIRecordFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.Pair;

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
        if (this.action != 0) {
            host = this.fragment;
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            Integer valueOf = Integer.valueOf(1);
            argsArr[0] = new Pair<>("FROM", valueOf);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        // The coroutine receives the host fragment and is cancelled when the fragment's lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTrackerIfRecordsCoroutine(host));
    }
}
