/*
 * Result-screen helpers that act on the first entry of PendingItems.pending: one routes to that
 * type's page, and the others show an exit dialog. The two public dialog extensions only pick a
 * FragmentManager and forward to a private one. That private function logs a popup event, builds
 * ExitConfirmDialog3 for the type and wires its two callbacks to analytics plus the caller's
 * lambdas. With nothing pending, neither helper navigates or shows anything.
 */
@file:JvmName("FunItemViewKt")

package ai.healthtracker.android.base.view

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog2.ExitConfirmDialog3
import app.core.tasks.PendingItems

//跳转继续检测
fun navigateInResult(){
    // Returns early when nothing is pending, so no route is built.
    val type = PendingItems.pending.firstOrNull() ?: return
    when(type){
        //心率
        5005 -> {
            // Heart rate is the only type routed with IS_FROM_HOME set to true.
            ARouter.getInstance().build("/heart/main").withBoolean("IS_FROM_HOME", true).navigation()
        }
        else -> {
            val preNavPath = when(type) {
                //血压
                5006 -> {
                    "/press/main"
                }
                //血糖
                5007 -> {
                    "/sugar/main"
                }
                //体重
                5008 -> {
                    "/bmi/main"
                }
                //天气
                50010 -> {
                    "/weather/main"
                }
                else -> ""
            }
            // Any type outside the four listed here gives an empty path and no navigation.
            if (preNavPath.isNotEmpty()) {
                ARouter.getInstance().build(preNavPath).navigation()
            }
        }
    }

}
/**
 * Unlike the Fragment overload, onCheck has no default here, so activity callers must pass it.
 */
fun FragmentActivity.showBackDialogInResult(onBackHome: () -> Unit = {}, onCheck: () -> Unit) {
    supportFragmentManager.showBackDialogInResult(onBackHome,onCheck)
}
fun Fragment.showBackDialogInResult(onBackHome: () -> Unit = {}, onCheck: () -> Unit = {}){
    // Uses the parent manager, so the dialog is added alongside this fragment rather than among
    // its children.
    parentFragmentManager.showBackDialogInResult(onBackHome,onCheck)
}

private fun FragmentManager.showBackDialogInResult(onBackHome: () -> Unit = {}, onCheck: () -> Unit = {}){
    val type = PendingItems.pending.firstOrNull()
    val analyticsName = when(type) {
        //心率
        5005 -> {
            "RES_HR_POP"
        }
        //血压
        5006 -> {
            "RES_BP_POP"
        }
        //血糖
        5007 -> {
            "RES_BS_POP"
        }
        //体重
        5008 -> {
            "RES_WT_POP"

        }
        //天气
        50010 -> {
            "RES_WEA_POP"

        }
        else -> null
    }
    // An unknown type gives null and skips logging, yet the dialog below is still shown for any
    // non-null type.
    if (!analyticsName.isNullOrEmpty()) {
        AnalyticsTracker.instance.logEvent(analyticsName)
    }

    if (type != null) {
        val dialog = ExitConfirmDialog3(type)
        // onExit runs the caller's onCheck and onContinue runs onBackHome, each after logging its
        // own event.
        dialog.onExit = {
            //检测点击
            AnalyticsTracker.instance.logEvent("RES_POP_GO")
            onCheck()
        }
        dialog.onContinue = {
            //结果页 去主页按钮
            AnalyticsTracker.instance.logEvent("RES_POP_HOME")
            onBackHome()
        }
        // Exceptions from show are printed and dropped, so a failed show does not reach the
        // caller.
        try {
            if (dialog.isAdded.not()) {
                dialog.show(this,dialog.dialogTag)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }
}
