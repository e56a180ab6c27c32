/*
 * Gives every RecyclerView item 16dp left and right insets and a 6dp bottom inset, and gives only
 * the item at adapter position 0 an extra 6dp top inset.
 */
package app.tracker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.dpToPx

/**
 * 功能：为 RecyclerView 的条目添加统一的左右间距和底部间距，首项额外添加顶部间距。
 */
class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed can report NO_POSITION (-1), which takes the else branch and gets
        // only the bottom inset.
        val position = parent.getChildAdapterPosition(view)

        val leftRightPadding = 16f.dpToPx().toInt()
        val topBottomPadding = 6f.dpToPx().toInt()

        outRect.left = leftRightPadding
        outRect.right = leftRightPadding

        if (position == 0) {
            outRect.top = topBottomPadding
            outRect.bottom = topBottomPadding
        } else {
            outRect.bottom = topBottomPadding
        }
    }
}
