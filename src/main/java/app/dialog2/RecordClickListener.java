/*
 * Dispatches clicks for five screens by the kind fixed at construction, casting target and payload
 * to the types each branch needs. Kind 0 runs an exit dialog's continue callback, routes to the
 * path in payload and dismisses the dialog. Kind 1 calls a two-argument callback with an
 * InfoBean's def type and type. Kind 2 handles a reminder time picker. Kind 3 logs a history click
 * and opens the blood pressure result for a record. Any other kind flips the weather reminder
 * toggle and, when the fragment is attached, starts a coroutine that requests notification
 * permission.
 */
package app.dialog2;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.data.BloodPressureRecord;
import ai.healthtracker.android.base.view.InfoResultAdapter;
import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.chart.BloodPressureResultNavigator;
import app.core.tasks.InfoBean;
import app.medicine.ui.ReminderSelectDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.FragmentWeatherSettingsBinding;
import weather.ui.NotificationPermissionCoroutineKt;
import weather.ui.WeatherSettingsFragment;

public final class RecordClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. A target or payload of the wrong type for that branch makes the
     * cast throw.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public RecordClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ExitConfirmDialog3 dialog = (ExitConfirmDialog3) target;
                    String path = (String) payload;
                    // The continue callback runs before routing, and routing runs before the
                    // dialog is dismissed.
                    dialog.getOnContinue().invoke();
                    ARouter.getInstance();
                    ARouter.getInstance().build(path).navigation();
                    // Dismiss only runs while the dialog is added, and an exception there is
                    // printed instead of rethrown.
                    try {
                        if (dialog.isAdded()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Target is a Function2 and payload an InfoBean. The callback receives the def type
            // first, then the type.
            case 1:
                ((Function2) target).invoke(((InfoBean) payload).getDefType(), ((InfoBean) payload).getType());
                return;
            case 2:
                {
                    ReminderSelectDialog dialog = (ReminderSelectDialog) target;
                    // The dialog stays open only when the selection is handed to a callback
                    if (dialog.getActivity() != null) {
                        Function2 onSelected = dialog.getOnTimeSelected();
                        if (onSelected != null) {
                            onSelected.invoke(dialog.getSelectedHour(), dialog.getSelectedMinute());
                            return;
                        }
                    }
                    // This is reached when the dialog has no activity or no time callback. In both
                    // cases the selection is dropped and the dialog closes.
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    BloodPressureFragment fragment = (BloodPressureFragment) target;
                    BloodPressureRecord record = (BloodPressureRecord) payload;
                    AnalyticsTracker.logEvent(AnalyticsTracker.getInstance(), "DATA_HIS_CLK", null);
                    // Only the record id and the fragment's NavController are passed; the third
                    // argument is null.
                    BloodPressureResultNavigator.INSTANCE.openResult(NavHostFragment.findNavController(fragment), record.getId(), null);
                    return;
                }
            default:
                {
                    FragmentWeatherSettingsBinding binding = (FragmentWeatherSettingsBinding) target;
                    WeatherSettingsFragment fragment = (WeatherSettingsFragment) payload;
                    ImageView toggle = binding.remCheck;
                    // The toggle flips before the activity check, so the view changes even when no
                    // permission coroutine is launched.
                    toggle.setSelected(!toggle.isSelected());
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // when that lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> NotificationPermissionCoroutineKt.notificationPermission(activity, binding, fragment, continuation));
                    }
                    return;
                }
        }
    }
}
