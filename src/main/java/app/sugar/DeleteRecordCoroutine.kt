/*
 * Deletes the fragment's sugar record on the IO dispatcher, then dismisses the confirm dialog and
 * pops the back stack, so navigation happens only after the delete has returned.
 */
package app.sugar

import app.dispatch.DeleteConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ai.healthtracker.android.base.core.DataCore

class DeleteRecordCoroutine(
    private val dialog: DeleteConfirmDialog,
    private val fragment: SugarRecordFragment
) {

    private suspend fun deleteFromDb() {
        withContext(Dispatchers.IO) {
            DataCore.instance.getSugarDao().delete(fragment.historyId)
            Unit
        }
    }

    /**
     * 运行删除流程并返回上一页
     */
    suspend fun run() {
        deleteFromDb()
        // runCatching keeps a failed dismiss from stopping the back navigation.
        runCatching { dialog.dismiss() }
        val activityForNav = dialog.parentFragmentManager
        activityForNav.popBackStack()
    }
}
