/*
 * Click handler that records the WEA_COR_CLK analytics event and then opens the /weather/main
 * route through ARouter.
 */
package app.bloodpressure.coroutines;

import android.view.View;

import ai.healthtracker.android.base.core.AnalyticsTracker;
import ai.healthtracker.android.base.core.AnalyticsTracker.AnalyticsTrackerHolder;
import kotlin.Lazy;
import com.alibaba.android.arouter.launcher.ARouter;

public final class WeatherClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = HomeFragment.DEFAULT_INDEX;
        Lazy<AnalyticsTracker> lazyInstance = AnalyticsTracker.instanceLazy;
        // The event is logged before navigating, so it is recorded even if building or following
        // the route fails.
        AnalyticsTracker.logEvent(AnalyticsTrackerHolder.INSTANCE.getInstance(), "WEA_COR_CLK", null);
        ARouter.getInstance();
        ARouter.getInstance().build("/weather/main").navigation();
    }
}
