/*
 * Handles two buttons of HeartRateMeterFragment, with the type fixed at construction choosing
 * between them. Type 0 sets the meter view model's step to 7. Any other type logs HR_MEA_TIP and
 * sets the step to 3.
 */
package app.heartrate;

import android.view.View;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.AnalyticsTracker.AnalyticsTrackerHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TipClickListener implements View.OnClickListener {

    /**
     * Zero selects the step-7 button; every other value selects the tip button.
     */
    public final int type;

    public final HeartRateMeterFragment fragment;

    public TipClickListener(HeartRateMeterFragment owner, int idx) {
        this.type = idx;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HeartRateMeterFragment this$0 = this.fragment;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().setStep(7);
                return;
            }
            // Every nonzero type, negatives included, runs the tip branch.
            default: {
                HeartRateMeterFragment this$0 = this.fragment;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Lazy<AnalyticsTracker> lazyInstance = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTrackerHolder.INSTANCE.getInstance(), "HR_MEA_TIP", null);
                // The analytics event is logged before the step changes, so it is recorded even if
                // the step change throws.
                this$0.getViewModel().setStep(3);
                return;
            }
        }
    }
}
