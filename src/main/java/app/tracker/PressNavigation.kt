/*
 * Opens the /press/main route through ARouter, with no extras, when invoked.
 */
package app.tracker

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 功能：跳转到压力版
 */
object PressNavigation : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
        ARouter.getInstance().build("/press/main")
            .navigation()
    }
}
