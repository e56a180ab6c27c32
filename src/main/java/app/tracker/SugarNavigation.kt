/*
 * Opens the /sugar/main route through ARouter, with no extras, when invoked.
 */
package app.tracker

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 功能：跳转到血糖主界面
 */
object SugarNavigation : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
        ARouter.getInstance().build("/sugar/main")
            .navigation()
    }
}
