/*
 * Orders tag buckets by value count; the swapped arguments reverse the helper's order.
 */
package app.sugar

import app.sugar.adapter.TagBucket
import app.util.CoroutineResultUtils

class ListSizeComparator : Comparator<TagBucket> {
    override fun compare(o1: TagBucket, o2: TagBucket): Int {
        return CoroutineResultUtils.compare(o2.values.size, o1.values.size)
    }
}
