/*
 * Handles two controls on the new-record screen by action code. A nonzero action steps the ruler
 * down by 0.1. Action 0 logs WT_REC_SAVE and saves the host's weight through the view model,
 * choosing one of three writes from the host's fromSource and recordId. Each write is a
 * continuation launched on the background dispatcher in the scope that ChartHelper.viewModelScope
 * returns for the view model, so onClick does not touch storage itself.
 */
package app.bmi.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.weight.NewBMIRecordFragment;
import ai.healthtracker.android.weight.NewBMIRecordFragment.OnBackPressCallback;
import ai.healthtracker.android.weight.view.RulerView;

import android.view.View;

import bmibinding.NewBMIBinding;
import app.weight.model.AddBmiRecordContinuation;
import app.weight.model.BMIViewModel;
import bmimodel.UpdateBmiRecordContinuation;
import bmimodel.UpdateBmiRecordWithIdContinuation;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import app.dialog2.ResultDialog;
import helpers.ChartHelper;

public final class NewBmiRecordSaveClickListener implements View.OnClickListener {
    public final int action;
    public final NewBMIRecordFragment fragment;

    public NewBmiRecordSaveClickListener(NewBMIRecordFragment fragment, int action) {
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
            // One step down, 0.1: currentValue 25.0 moves to 24.9. A step below minScale is
            // skipped, not clamped.
            float f = newBMIBinding.ruler.currentValue - 0.1F;
            newBMIBinding = host.binding;
            if (f >= newBMIBinding.ruler.minScale) {
                newBMIBinding = host.binding;
                RulerView ruler = newBMIBinding.ruler;
                newBMIBinding = host.binding;
                ruler.setFirstScale(newBMIBinding.ruler.currentValue - 0.1F);
            }
            return;
        } else {
            host = this.fragment;
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            AnalyticsTracker instance = AnalyticsTracker.Companion.getInstance();
            AnalyticsTracker.logEvent(instance, "WT_REC_SAVE", null, 14);
            // When fromSource is 1, the record is updated using the weight alone, with no id or
            // time, and this is the only path that then shows a ResultDialog.
            if (host.fromSource == 1) {
                BMIViewModel viewModel = host.getViewModel();
                float weight = host.weight;
                CoroutineBuilders.launch(ChartHelper.viewModelScope(viewModel), CoroutineDispatchers.background, 0, new UpdateBmiRecordContinuation(viewModel, weight, null), 2);
                OnBackPressCallback backPressCallback = new OnBackPressCallback(host);
                ResultDialog resultDialog = new ResultDialog(backPressCallback);
                // The ResultDialog goes on the host's child fragment manager, so it is torn down
                // along with the host.
                resultDialog.show(host.getChildFragmentManager(), host.tag);
                return;
            } else {
                // Any recordId of 0 or more is treated as an existing record and updated with its
                // id, weight and time. A negative id such as -1 falls through to inserting a new
                // record.
                if (host.recordId >= 0) {
                    BMIViewModel viewModel = host.getViewModel();
                    int recordId = host.recordId;
                    float weight = host.weight;
                    long recordTime = host.recordTime;
                    CoroutineBuilders.launch(ChartHelper.viewModelScope(viewModel), CoroutineDispatchers.background, 0, new UpdateBmiRecordWithIdContinuation(viewModel, recordId, weight, recordTime, null), 2);
                    return;
                } else {
                    // The insert path sends the weight and recordTime but no id, leaving the id to
                    // the add continuation.
                    BMIViewModel viewModel = host.getViewModel();
                    float weight = host.weight;
                    long recordTime = host.recordTime;
                    CoroutineBuilders.launch(ChartHelper.viewModelScope(viewModel), CoroutineDispatchers.background, 0, new AddBmiRecordContinuation(viewModel, weight, recordTime, null), 2);
                    return;
                }
            }
        }
    }
}
