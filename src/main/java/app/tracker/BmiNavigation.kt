package app.tracker

import router.RouteNavigator

/**
 * 功能：跳转到 BMI 主界面
 */
object BmiNavigation : () -> Unit {
    override fun invoke() {
        RouteNavigator.getInstance()
        // This key string must match what the receiving screen reads.
        RouteNavigator.build("/bmi/main")
            .withInt("KEY_BMI_START_FROM", 1)
            .navigation()
    }
}
