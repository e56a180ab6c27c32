/*
 * Supplies and seeds default reminders for heart rate (type 0), blood pressure (type 1) and blood
 * sugar (type 4), plus medication reminders. The getDef methods read stored rows through DataCore
 * and otherwise return the same values that initDefaults writes, which it does only once, guarded
 * by a saved boolean flag.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.MedReminder
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.bloodpressure.BaseApp
import android.content.Context
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.health.utils.isNotificationAllowed

class ReminderCore {
    /**
     * Key of that flag; renaming it would make initDefaults insert its defaults again for users
     * who already ran it.
     */
    private val tag = "ReminderInit_1"

    /**
     * 获取血压提醒数据（IO线程）
     * 若为空则返回原始默认值，不写入DB
     */
    suspend fun getDefPress(context: Context): ReminderBean =
        DataCore.instance.fetchInbornReminder(1)
            ?: ReminderBean(0, 1, 14, 0, isNotificationAllowed(context), false, true)

    /**
     * 获取心率提醒数据（IO线程）
     * 若为空则返回原始默认值，不写入DB
     */
    suspend fun getDefRate(context: Context): ReminderBean =
        DataCore.instance.fetchInbornReminder(0)
            ?: ReminderBean(0, 0, 10, 0, isNotificationAllowed(context), false, true)

    /**
     * 获取血糖提醒数据（IO线程）
     * 若为空则返回原始默认值，不写入DB
     */
    suspend fun getDefSugar(context: Context): ReminderBean =
        DataCore.instance.fetchInbornReminder(4)
            ?: ReminderBean(0, 4, 8, 0, isNotificationAllowed(context), false, true)

    /**
     * Returns early when the flag is set and saves it before writing, so a throw inside
     * runCatching is swallowed, skips the remaining writes and is never retried.
     */
    suspend fun initDefaults(app: BaseApp) {
        if (app.getBoolean(tag, false)) return
        app.saveBoolean(tag, true)
        runCatching {
            // 写入心率默认值
            DataCore.instance.saveReminder(
                ReminderBean(0, 0, 10, 0, isNotificationAllowed(app), false, true)
            )
            // 写入血压默认值
            DataCore.instance.saveReminder(
                ReminderBean(0, 1, 14, 0, isNotificationAllowed(app), false, true)
            )
            // 写入血糖默认值
            DataCore.instance.saveReminder(
                ReminderBean(0, 4, 8, 0, isNotificationAllowed(app), false, true)
            )
            //吃药的默认时间
            val medDao = AppDatabase.getInstance(app).medReminderDao()
            // The three medication rows differ only in the second argument (8, 13, 18), each
            // stamped with the current time.
            medDao.insert(MedReminder(0, 8, 0, false, 0,System.currentTimeMillis()))
            medDao.insert(MedReminder(0, 13, 0, false, 0,System.currentTimeMillis()))
            medDao.insert(MedReminder(0, 18, 0, false, 0,System.currentTimeMillis()))
        }
    }

    companion object {
        /**
         * Created on first access without synchronization, as LazyThreadSafetyMode.NONE is used.
         */
        val instance: ReminderCore by lazy(LazyThreadSafetyMode.NONE) { ReminderCore() }
    }
}
