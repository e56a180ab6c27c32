/*
 * Gives every item 16dp left and right insets and a 6dp bottom inset. Only the item at adapter
 * position 0 also gets a 6dp top inset, so the first row sits as far from the list's top as rows
 * sit from each other.
 */
package bloodpressure.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.dpToPx

internal class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 获取当前 position
        val position = parent.getChildAdapterPosition(view)
        // 左右统一间距（单位 px）
        outRect.left = dpToPx(16f).toInt()
        outRect.right = dpToPx(16f).toInt()
        // 第一项额外设置 top 间距，所有项设置 bottom 间距（6dp）
        if (position == 0) {
            outRect.top = dpToPx(6f).toInt()      // 同步 top 间距
            outRect.bottom = dpToPx(6f).toInt()   // 下方间距
        } else {
            outRect.bottom = dpToPx(6f).toInt()   // 其他项下方间距
        }
    }
}
