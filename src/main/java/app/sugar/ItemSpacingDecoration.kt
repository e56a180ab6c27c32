/*
 * Gives every RecyclerView item 16dp side insets and a 6dp gap below, and adds a 6dp gap above
 * only the first item.
 */
package app.sugar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.dpToPx

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view whose adapter position is unknown reports -1 here and takes the else branch.
        val position = parent.getChildAdapterPosition(view)

        outRect.left = 16f.dpToPx().toInt()
        outRect.right = 16f.dpToPx().toInt()

        when { // 只有一个或者是第一个
            position == 0 -> {
                outRect.top = 6f.dpToPx().toInt()
                outRect.bottom = 6f.dpToPx().toInt()
            }
            else -> {
                outRect.bottom = 6f.dpToPx().toInt()
            }
        }
    }
}
