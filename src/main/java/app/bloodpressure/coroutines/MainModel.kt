/*
 * A shared view model that holds the home item list and an Int result exposed read-only as
 * LiveData. Each new instance registers three Loading states with FragmentFinder.
 */
package app.bloodpressure.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clicks.HomeItem
import app.common.FragmentFinder

class MainModel : ViewModel() {
    val tag = "MainModel"
    val history: MutableList<HomeItem> = mutableListOf()
    val mutableResult = MutableLiveData<Int>()
    val result: LiveData<Int> get() = mutableResult

    init {
        FragmentFinder.register(ScanState.Loading)
        FragmentFinder.register(ResultState.Loading)
        FragmentFinder.register(LoadState.Loading)
    }

    /**
     * Returns null for negative or past-the-end indexes instead of throwing; for example, index 3
     * on a three-item list gives null.
     */
    fun getHistoryItem(index: Int): HomeItem? = if (index < history.size && index >= 0) history[index] else null
}
