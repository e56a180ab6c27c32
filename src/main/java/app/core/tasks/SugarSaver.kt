/*
 * Saves one SugarBean through sugarDao and returns the Long that saveSugar gives back.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean

class SugarSaver(
    val core: DataCore,
    val bean: SugarBean,
) {
    fun save(): Long {
        return core.mDataBase.sugarDao().saveSugar(bean)
    }
}
