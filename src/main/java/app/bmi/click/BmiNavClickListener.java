/*
 * Sends a tap on the BMI screen one of two ways: any nonzero action goes forward to the BMI
 * tracker destination with no arguments, and action 0 goes back through the host's handleBack.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.BMIFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import androidx.navigation.fragment.NavHostFragment;

public final class BmiNavClickListener implements View.OnClickListener {
    public final int action;
    public final BMIFragment fragment;

    public BmiNavClickListener(BMIFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMIFragment host;
        if (this.action != 0) {
            host = this.fragment;
            int defaultMode = BMIFragment.DEFAULT_MODE;
            // findNavController throws IllegalStateException when the host sits outside a
            // NavHostFragment.
            NavHostFragment.findNavController(host).navigate(R.id.BMITrackerFragment, null, null);
            return;
        }
        host = this.fragment;
        int defaultMode = BMIFragment.DEFAULT_MODE;
        host.handleBack();
    }
}
