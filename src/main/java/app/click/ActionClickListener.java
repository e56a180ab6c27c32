/*
 * Handles clicks for two screens, chosen by kind. Kind 0 treats the target as an InfoResultView:
 * it logs an analytics event, routes to the info title page with mode as the INFO_TYPE extra, then
 * runs the view's item-click callback. Any other kind treats the target as a
 * HeartRateStateFragment and launches a SetGenderCoroutine on its view model.
 */
package app.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.view.InfoResultView;

import android.view.View;

import app.heartrate.HeartRateStateFragment;
import app.heartrate.viewmodel.HeartStateViewModel;
import app.heartrate.viewmodel.SetGenderCoroutine;

import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.lifecycle.ViewModelKt;

public final class ActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final int mode;

   public ActionClickListener(int mode, int kind, Object target) {
      this.kind = kind;
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // The target is cast by kind, so a target of the wrong type for its kind throws
      // ClassCastException on click.
      switch (this.kind) {
         case 0: {
            int mode = this.mode;
            InfoResultView infoView = (InfoResultView) this.target;
            Lazy<AnalyticsTracker> trackerHolder = AnalyticsTracker.instanceLazy;
            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "RES_PAGE_INFO_CLK", null);
            ARouter.getInstance();
            ARouter.getInstance().build("/main/infoTitle").withInt("INFO_TYPE", mode).navigation();
            // Runs only after navigation has been requested.
            infoView.getOnItemClick().invoke();
            return;
         }
         default: {
            int mode = this.mode;
            HeartRateStateFragment fragment = (HeartRateStateFragment) this.target;
            // Mode 0 sends 1 to the coroutine and any other mode sends 0; for example, mode 2
            // launches with 0.
            if (mode == 0) {
               int marker = HeartRateStateFragment.DEFAULT_MODE;
               HeartStateViewModel viewModel = fragment.getHeartRateViewModel();
               // Launching in the view model's scope ties the coroutine to the view model's
               // lifetime, and the IO dispatcher keeps the work off the main thread.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                     new SetGenderCoroutine(viewModel, 1, null));
            } else {
               int marker = HeartRateStateFragment.DEFAULT_MODE;
               HeartStateViewModel viewModel = fragment.getHeartRateViewModel();
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                     new SetGenderCoroutine(viewModel, 0, null));
            }
            return;
         }
      }
   }
}
