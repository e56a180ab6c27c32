package app.clicks

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** The water cell of the home's water and weather card: opens the water screen. */
class HorNorClickListener(private val holder: HomeAdapter.HorNorHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsTracker.instance.logEvent("MAIN_WATER_CLK")
        // With no item bound yet, the path is null and is passed on as is.
        ARouter.getInstance().build(holder.item?.waterPath).navigation()
    }
}
