/*
 * Listener for two taps on the BMI tracker screen. The action code set at construction decides
 * which tap this instance serves, and every nonzero code behaves alike.
 */
package app.bmi.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.weight.BMITrackerFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 logs DATA_HIS_PAGE and opens the history screen. Any other action launches
 * TrackViewLaunchCoroutine (the start weight's record) in the host's lifecycle scope.
 */
public final class BmiTrackerHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final BMITrackerFragment fragment;

    public BmiTrackerHistoryClickListener(BMITrackerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BMITrackerFragment host;
        if (this.action != 0) {
            host = this.fragment;
            int stateNone = BMITrackerFragment.STATE_NONE;
            // The coroutine is started in the host fragment's lifecycle scope, so it is cancelled
            // when the fragment is destroyed, and onClick returns without waiting for it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackViewLaunchCoroutine(host));
            return;
        }
        host = this.fragment;
        int stateNone = BMITrackerFragment.STATE_NONE;
        AnalyticsTracker instance = AnalyticsTracker.Companion.getInstance();
        // Analytics comes first, so the page view is counted even if navigating to the history
        // destination fails.
        AnalyticsTracker.logEvent(instance, "DATA_HIS_PAGE", null);
        NavHostFragment.findNavController(host).navigate(R.id.BMIHistoryFragment, null, null);
    }
}
