/*
 * Registers the app's screen routes with ARouter while the app runs. routes pairs each path with
 * the activity it opens. register first adds arouter-api's own group, then groups the pairs by the
 * first path segment. Each group becomes one IRouteGroup, which fills ARouter's atlas with an
 * activity RouteMeta for each of its paths.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.bloodpressure.info.InfoDetAct
import ai.healthtracker.android.bloodpressure.info.InfoTitleAct
import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import ai.healthtracker.android.bloodpressure.water.WaterActivity
import ai.healthtracker.android.weight.BMIActivity
import ai.healthtracker.android.weight.calculator.BMICalculatorActivity
import ai.healthtracker.android.base.activity.NetworkTipsActivity
import ai.healthtracker.android.base.activity.WebAct
import ai.healthtracker.android.selfinfo.ReminderAct
import ai.healthtracker.android.heartrate.HeartRateActivity
import ai.healthtracker.android.sugar.SugarAct
import ai.healthtracker.android.weather.WeatherActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The route table ARouter's annotation processor would generate from the @Route screens. ARouter
 * finds no generated table at run time here, so BaseApp hands these groups to it before
 * ARouter.init; arouter-api's own group (its interceptor and autowired services) comes first.
 */
object RouteTable {
    /**
     * A path's first segment is its group: "/common/web" and "/common/web/gift" both open WebAct
     * under the group common.
     */
    private val routes: List<Pair<String, Class<*>>> = listOf(
        "/main/splash" to SplashAct::class.java,
        "/main/main" to MainAct::class.java,
        "/bmi/calculator" to BMICalculatorActivity::class.java,
        "/main/infoTitle" to InfoTitleAct::class.java,
        "/main/infoDet" to InfoDetAct::class.java,
        "/common/network_tips" to NetworkTipsActivity::class.java,
        "/water/main" to WaterActivity::class.java,
        "/press/main" to BloodPressureActivity::class.java,
        "/bmi/main" to BMIActivity::class.java,
        "/medication/main" to MedicineActivity::class.java,
        "/set/reminder" to ReminderAct::class.java,
        "/heart/main" to HeartRateActivity::class.java,
        "/sugar/main" to SugarAct::class.java,
        "/weather/main" to WeatherActivity::class.java,
        "/common/web" to WebAct::class.java,
        "/common/web/gift" to WebAct::class.java
    )

    fun register() {
        // Added before the app's groups.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // The path "/bmi/calculator" splits into "", "bmi" and "calculator", giving the group
        // "bmi". A path without a leading slash and a second segment would throw
        // IndexOutOfBoundsException here.
        for ((group, entries) in routes.groupBy { it.first.split('/')[1] }) {
            // The lambda keeps its group's entries and fills the atlas whenever ARouter loads that
            // group.
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                for ((path, target) in entries) {
                    // Keyed by path, so a repeated path would overwrite its earlier entry; the
                    // parameter map is null, with priority -1 and extra Int.MIN_VALUE as given.
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
