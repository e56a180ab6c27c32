/*
 * Handles clicks for three screens, choosing the branch from the kind fixed at construction and
 * casting target and payload to whatever that branch expects. Kind 0 belongs to an
 * exit-confirmation dialog. It runs the confirm callback, logs an analytics event picked by the
 * dialog's FunType argument, routes to the path in payload through ARouter, then dismisses the
 * dialog. Kind 1 logs a history click and opens NewBMIRecordFragment for the clicked BMI record.
 * Any other kind passes target, payload and the view to y7_2.a.
 */
package app.dialog2;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.data.BMIRecord;
import ai.healthtracker.android.weight.BMITrackerFragment;

import android.os.BaseBundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import blood.heartrate.bloodsugar.blood.R;

import com.alibaba.android.arouter.launcher.ARouter;

import com.inmobi.media.X6;
import com.inmobi.media.y7_2;

import kotlin.Pair;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Target and payload must have the types that branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ExitConfirmDialog dialog = (ExitConfirmDialog) target;
                    String path = (String) payload;
                    dialog.onConfirm.invoke();
                    // If the arguments bundle or its FunType key is missing, the switch falls back
                    // to 5005, so EXIT_HR_GO is logged.
                    BaseBundle arguments = dialog.getArguments();
                    // Report which feature the exit dialog was shown for
                    switch (arguments != null ? arguments.getInt("FunType", 5005) : 5005) {
                        case 5005:
                            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_HR_GO", null);
                            break;
                        case 5006:
                            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_BP_GO", null);
                            break;
                        case 5007:
                            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_BS_GO", null);
                            break;
                        case 5008:
                            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_WT_GO", null);
                            break;
                        case 5009:
                            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "EXIT_BMI_GO", null);
                            break;
                        // Any other FunType value logs nothing, but routing and dismissal still go
                        // ahead.
                        default:
                            break;
                    }
                    ARouter.getInstance();
                    // Navigation starts only after the confirm callback and the analytics event.
                    ARouter.getInstance().build(path).navigation();
                    // Dismissal is skipped if the dialog is no longer added, and any exception is
                    // printed rather than rethrown, so a failed dismiss cannot escape onClick
                    // after navigation has begun.
                    try {
                        if (dialog.isAdded()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                {
                    BMITrackerFragment fragment = (BMITrackerFragment) target;
                    BMIRecord record = (BMIRecord) payload;
                    AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "DATA_HIS_CLK", null);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // The destination receives FROM set to 3 and RECORD_ID set to the clicked
                    // record's id.
                    Pair[] args = new Pair[2];
                    args[0] = new Pair<>("FROM", 3);
                    args[1] = new Pair<>("RECORD_ID", record.getId());
                    navController.navigate(R.id.NewBMIRecordFragment, BundleKt.bundleOf(args), null);
                    return;
                }
            default:
                y7_2.a((y7_2) target, (X6) payload, view);
                return;
        }
    }
}
