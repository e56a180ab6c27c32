/*
 * Collects the view model's tag flow and maps each tag to a bucket that holds its records, its
 * newest value and the current sugar unit. It then refills the adapter with the buckets ordered by
 * record count. The first bucket is marked selected, and its values go to the line chart.
 */
package app.sugar

import androidx.lifecycle.g0_2
import androidx.lifecycle.lifecycleScope
import app.health.utils.getSugarUnitPreference
import app.sugar.adapter.TagAdapter
import app.sugar.adapter.TagBucket
import app.util.CoroutineResultUtils
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Extension of SugarHistoryFragment – collecting flow and updating adapter
suspend fun SugarHistoryFragment.TagListInitCoroutine(adapter: TagAdapter) {
    g0_2.a(this) {
        this@TagListInitCoroutine.dataViewModel.value.tagsFlow
            .map { tags ->
                val out = ArrayList<TagBucket>(tags.size)
                for (t in tags) {
                    if (t.dataList.isNotEmpty()) {
                        // Newest record first
                        val sorted = t.dataList.sortedWith { a, b ->
                            CoroutineResultUtils.compare(b.recordTime, a.recordTime)
                        }
                        // Relies on the sort above, so this value is the most recent reading.
                        val firstValue = sorted.first().value
                        val context = this@TagListInitCoroutine.requireContext()
                        // The unit preference is read again for each tag, so each bucket carries
                        // the unit in effect when the flow emits.
                        val unit = getSugarUnitPreference(context)
                        out.add(
                            TagBucket(
                                t.tag,
                                firstValue,
                                unit,
                                sorted
                            )
                        )
                    } else {
                        val context = this@TagListInitCoroutine.requireContext()
                        val unit = getSugarUnitPreference(context)
                        // Tags with no records still get a bucket, with -1f as the value and no
                        // records.
                        out.add(
                            TagBucket(
                                t.tag,
                                -1f,
                                unit,
                                listOf()
                            )
                        )
                    }
                }
                out
            }
            .collect { data ->
                adapter.items.clear()
                // Needs at least one tag, because first() throws NoSuchElementException on an
                // empty list.
                val list = data.sortedWith(ListSizeComparator())
                list.first().let {
                    // The flag is set before addAll and notifyDataSetChanged, so the refreshed
                    // list shows this bucket as selected.
                    it.selected = true
                    val values = it.values

                    // runCatching wraps only the launch call, and the chart update runs later in
                    // its own coroutine.
                    runCatching {
                        this@TagListInitCoroutine.lifecycleScope.launch {
                            this@TagListInitCoroutine.UpdateLineChartContinuation(values)
                        }
                    }
                }
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
    }
}
