/*
 * Opens the /bmi/main route through ARouter with KEY_BMI_START_FROM set to 1 when invoked.
 */
package app.tracker

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 功能：跳转到 BMI 主界面
 */
object BmiNavigation : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
        ARouter.getInstance().build("/bmi/main")
            .withInt("KEY_BMI_START_FROM", 1)
            .navigation()
    }
}
