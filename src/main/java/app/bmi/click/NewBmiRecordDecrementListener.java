/*
 * Handles two controls on the new-record screen, selected by the action code. A nonzero action
 * nudges the ruler down one 0.1 step and refuses any step that would fall below its minScale.
 * Action 0 opens a DeleteConfirmDialog whose callback is a ControllerSetupLambda bound to the
 * host.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.NewBMIRecordFragment;
import ai.healthtracker.android.weight.NewBMIRecordFragment.ControllerSetupLambda;
import ai.healthtracker.android.weight.view.RulerView;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import bmibinding.NewBMIBinding;
import app.dialog2.DeleteConfirmDialog;
import helpers.CoroutineResultUtils;

public final class NewBmiRecordDecrementListener implements View.OnClickListener {
    public final int action;
    public final NewBMIRecordFragment fragment;

    public NewBmiRecordDecrementListener(NewBMIRecordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewBMIRecordFragment host;
        NewBMIBinding newBMIBinding;
        float f;
        if (this.action != 0) {
            host = this.fragment;
            int fromNone = NewBMIRecordFragment.FROM_NONE;
            newBMIBinding = host.binding;
            // Float arithmetic: with currentValue 10.05 and minScale 10.0, the step gives 9.95,
            // which fails the check, so the ruler stays put and is not clamped to 10.0.
            f = newBMIBinding.ruler.currentValue - 0.1F;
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
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
            // The callback is set before show, so it is already in place by the time the dialog
            // can respond.
            deleteConfirmDialog.callback = new ControllerSetupLambda(host);
            FragmentManager parentFragmentManager = host.getParentFragmentManager();
            // A failure to show the dialog is captured and ignored.
            try {
                deleteConfirmDialog.show(parentFragmentManager, "DeleteConfirmDialog");
            } catch (Throwable e1) {
                CoroutineResultUtils.createFailure(e1);
            }
            return;
        }
    }
}
