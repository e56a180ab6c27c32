package app.bmi.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.weight.BMITrackerFragment;

import android.view.View;

import blood.heartrate.bloodsugar.blood.R;
import coroutines.CoroutineBuilders;
import helpers.ArrayUtils;
import helpers.FragmentFinder;

/**
 * Action 0 logs DATA_HIS_PAGE and opens the history screen. Any other action launches
 * HomeViewModel in the host's lifecycle scope.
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
            CoroutineBuilders.launch(ArrayUtils.lifecycleScope(host), null, 0, new HomeViewModel(host, null), 3);
            return;
        }
        host = this.fragment;
        int stateNone = BMITrackerFragment.STATE_NONE;
        AnalyticsTracker instance = AnalyticsTracker.Companion.getInstance();
        // The event is logged before navigating, so it is recorded even if navigation throws.
        AnalyticsTracker.logEvent(instance, "DATA_HIS_PAGE", null, 14);
        FragmentFinder.findNavController(host).navigate(R.id.BMIHistoryFragment, null, null);
    }
}
