/*
 * Gives every item the same bottom gap, except the item at the adapter's last position, which gets
 * a separate gap.
 */
package app.medicine.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val itemSpacing: Int, private val lastItemSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // If the adapter is null, the count is 0 and the last index is -1. A view whose position
        // is -1 is then also treated as last.
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 5 items, position 4 gets lastItemSpacing and positions 0 to 3 get itemSpacing.
        outRect.bottom = if (itemPosition == itemCount - 1) {
            lastItemSpacing
        } else {
            itemSpacing
        }
    }
}
