/*
 * Handles one of two taps on the BMI screen, chosen by the action code given at construction. A
 * nonzero action opens the new-record destination with "FROM" set to 4. Action 0 hands the work to
 * InitTrackViewCoroutine, started in the host fragment's lifecycle scope.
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
        if (this.action != 0) {
            host = this.fragment;
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            Object obj = Integer.valueOf(4);
            argsArr[0] = new Pair<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        // Launching in the lifecycle scope ties the coroutine to the fragment, so it is cancelled
        // when the fragment is destroyed and does not run on against a dead view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitTrackViewCoroutine(host));
    }
}
