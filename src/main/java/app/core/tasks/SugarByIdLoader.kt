/*
 * Looks up one sugar record by sugarId through the sugar DAO, or yields null when the DAO is null.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore

internal class SugarByIdLoader(private val core: DataCore, private val sugarId: Int) {
    suspend operator fun invoke() = core.mDataBase.sugarDao()?.getSugarById(sugarId)
}
