/*
 * Routes a tap on the BMI screen to the new-record destination, passing a single "FROM" integer in
 * the argument bundle. The action code is fixed at construction and onClick branches on it. Any
 * nonzero action sends 1, while action 0 asks the host's DAO for a record count and sends 4 or 2.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.BMIFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import kotlin.Pair;

// Opens the new-record screen; action 0 picks the source from whether records exist yet.
public final class BmiAddClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 takes the count-dependent path, and every other value takes the fixed
     * path.
     */
    public final int action;
    public final BMIFragment fragment;

    public BmiAddClickListener(BMIFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMIFragment host;
        if (this.action != 0) {
            host = this.fragment;
            int defaultMode = BMIFragment.DEFAULT_MODE;
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            Integer valueOf = Integer.valueOf(1);
            argsArr[0] = new Pair<>("FROM", valueOf);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        // The count query runs directly inside onClick, on the thread that delivers the click. A
        // count of 0, or any negative value, sends 4, while a count of 3 sends 2.
        if (host.getViewModel().getRepository().getDao().getRecordsCount() <= 0) {
            Object obj = Integer.valueOf(4);
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            argsArr[0] = new Pair<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
        } else {
            Object obj = Integer.valueOf(2);
            NavController rememberNavController = NavHostFragment.findNavController(host);
            Pair[] argsArr = new Pair[1];
            argsArr[0] = new Pair<>("FROM", obj);
            rememberNavController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(argsArr), null);
        }
    }
}
