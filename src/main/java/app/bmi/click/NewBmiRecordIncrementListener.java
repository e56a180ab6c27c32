/*
 * Handles two controls on the new-record screen by action code. A nonzero action nudges the ruler
 * view up one 0.1 step, and action 0 logs the WT_REC_RT event and leaves through the host's
 * navigateBack.
 */
package app.bmi.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.weight.NewBMIRecordFragment;
import ai.healthtracker.android.weight.view.RulerView;

import android.view.View;

import databinding.NewBMIBinding;

public final class NewBmiRecordIncrementListener implements View.OnClickListener {
    public final int action;
    public final NewBMIRecordFragment fragment;

    public NewBmiRecordIncrementListener(NewBMIRecordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewBMIRecordFragment host;
        NewBMIBinding newBMIBinding;
        if (this.action != 0) {
            host = this.fragment;
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            newBMIBinding = host.binding;
            // One step up, 0.1: currentValue 25.0 becomes 25.1. The step applies only while the
            // result stays at or below maxScale, so 99.95 against a maxScale of 100.0 is left
            // unchanged.
            float f = newBMIBinding.rulerView.currentValue + 0.1F;
            newBMIBinding = host.binding;
            if (f <= newBMIBinding.rulerView.maxScale) {
                newBMIBinding = host.binding;
                RulerView ruler = newBMIBinding.rulerView;
                newBMIBinding = host.binding;
                ruler.setFirstScale(newBMIBinding.rulerView.currentValue + 0.1F);
            }
            return;
        } else {
            host = this.fragment;
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            AnalyticsTracker instance = AnalyticsTracker.Companion.getInstance();
            // The event is logged before navigating back, so it is sent while the fragment is
            // still current.
            AnalyticsTracker.logEvent(instance, "WT_REC_RT", null);
            host.navigateBack();
            return;
        }
    }
}
