package app.click;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.view.InfoResultView;

import android.view.View;

import app.heartrate.HeartRateStateFragment;
import app.heartrate.viewmodel.HeartStateViewModel;
import app.heartrate.viewmodel.SetGenderCoroutine;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

import lazy.LazyValue;

import com.alibaba.android.arouter.launcher.ARouter;

import support.ViewModelScopes;

/**
 * One listener serves two click sites. kind picks the branch and fixes the type target must have,
 * so a mismatched kind and target throws ClassCastException on click.
 */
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
      switch (this.kind) {
         case 0: {
            int mode = this.mode;
            InfoResultView infoView = (InfoResultView) this.target;
            LazyValue<AnalyticsTracker> trackerHolder = AnalyticsTracker.instanceDelegate;
            AnalyticsTracker.logEvent(AnalyticsTracker.Companion.getInstance(), "RES_PAGE_INFO_CLK", null, 14);
            ARouter.getInstance();
            // mode is passed on unchanged as INFO_TYPE.
            ARouter.getInstance().build("/main/infoTitle").withInt("INFO_TYPE", mode).navigation();
            // The item callback runs only after navigation has been requested.
            infoView.getOnItemClick().invoke();
            return;
         }
         default: {
            int mode = this.mode;
            HeartRateStateFragment fragment = (HeartRateStateFragment) this.target;
            // Inverted mapping: mode 0 passes 1 to SetGenderCoroutine, and every other mode passes
            // 0. The work runs on the background dispatcher.
            if (mode == 0) {
               int marker = HeartRateStateFragment.initMarker;
               HeartStateViewModel viewModel = fragment.getViewModel();
               CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), CoroutineDispatchers.background, 0,
                     new SetGenderCoroutine(viewModel, 1, null), 2);
            } else {
               int marker = HeartRateStateFragment.initMarker;
               HeartStateViewModel viewModel = fragment.getViewModel();
               CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), CoroutineDispatchers.background, 0,
                     new SetGenderCoroutine(viewModel, 0, null), 2);
            }
            return;
         }
      }
   }
}
