package app.tracker

import router.RouteNavigator

/**
 * 功能：跳转到血糖主界面
 */
object SugarNavigation : () -> Unit {
    /**
     * Runs as a () -> Unit and, unlike BmiNavigation, passes no extras.
     */
    override fun invoke() {
        RouteNavigator.getInstance()
        RouteNavigator.build("/sugar/main")
            .navigation()
    }
}
