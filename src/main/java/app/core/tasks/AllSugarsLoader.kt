/*
 * Returns all sugar records from the sugar DAO, or null when the DAO is null.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore

internal class AllSugarsLoader(private val core: DataCore) {
    suspend operator fun invoke() = core.mDataBase.sugarDao()?.getAllSugar()
}
