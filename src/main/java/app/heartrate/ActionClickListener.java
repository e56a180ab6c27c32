package app.heartrate;

import android.view.View;

import java.util.ArrayList;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import app.extensions.ContextExtensionsKtKt;
import app.heartrate.viewmodel.HeartStateViewModel;
import app.heartrate.viewmodel.SaveRateCoroutine;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Type 0 moves the state screen to state 7. Any other type logs a save, stores the reading with a
 * label, and moves to state 6.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final HeartRateStateFragment fragment;

    public ActionClickListener(HeartRateStateFragment owner, int idx) {
        this.type = idx;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HeartRateStateFragment this$0 = this.fragment;
                int defaultMode = HeartRateStateFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getStateViewModel().setStep(7);
                return;
            }
            default: {
                HeartRateStateFragment this$0 = this.fragment;
                int defaultMode = HeartRateStateFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Lazy<AnalyticsTracker> lazyInstance = AnalyticsTracker.instanceLazy;
                AnalyticsTracker.logEvent(AnalyticsTracker.getInstance(), "HR_STA_SAVE", null);
                HeartStateViewModel heartRateViewModel = this$0.getHeartRateViewModel();
                int i = this$0.getStateViewModel().heartRate;
                int i2 = this$0.getStateViewModel().heartRate;
                ArrayList homeItems = ContextExtensionsKtKt.getHomeItems();
                String str = "HEART_STATE_NOR";
                // Above 100 is QUE, below 60 is LOW, and 60 to 100 inclusive is NOR. For example,
                // 100 stays NOR and 101 becomes QUE.
                if (i2 > 100) {
                    str = "HEART_STATE_QUE";
                } else if (i2 < 60) {
                    str = "HEART_STATE_LOW";
                }
                // The saved rate and the label both come from the same heartRate field. The save
                // is launched before the state changes to 6.
                BuildersKt.launch(ViewModelKt.getViewModelScope(heartRateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRateCoroutine(i, str, null));
                this$0.getStateViewModel().setStep(6);
                return;
            }
        }
    }
}
