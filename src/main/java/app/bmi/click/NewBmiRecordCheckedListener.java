/*
 * Forwards each change of a compound button to LocalUnitSwitchCoroutine, passing the new checked
 * state together with the new-record fragment.
 */
package app.bmi.click;

import ai.healthtracker.android.weight.NewBMIRecordFragment;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewBmiRecordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NewBMIRecordFragment fragment;

    public NewBmiRecordCheckedListener(NewBMIRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        NewBMIRecordFragment host;
        host = this.fragment;
        int fromNone = NewBMIRecordFragment.FROM_NONE;
        // Every toggle, on or off, launches its own coroutine in the fragment's lifecycle scope.
        // An earlier coroutine is not cancelled here, so quick toggles can overlap.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocalUnitSwitchCoroutine(checked, host));
    }
}
