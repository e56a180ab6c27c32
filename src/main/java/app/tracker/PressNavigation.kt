package app.tracker

import router.RouteNavigator

/**
 * 功能：跳转到压力版
 */
object PressNavigation : () -> Unit {
    /**
     * Runs as a plain () -> Unit, so it can be passed wherever a no-arg callback is expected.
     */
    override fun invoke() {
        RouteNavigator.getInstance()
        RouteNavigator.build("/press/main")
            .navigation()
    }
}
