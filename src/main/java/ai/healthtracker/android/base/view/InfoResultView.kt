/*
 * Hosts a RecyclerView, from FrameRecyclerBinding, that shows up to three randomly chosen catalog
 * entries of one type. During construction, init reads the type from a styled attribute and calls
 * setType. setType filters InfoCatalog items on an IO coroutine, then on the main thread builds
 * the adapter, layout manager, divider and click handlers. Tapping a row logs an analytics event,
 * opens "/main/infoDet" through ARouter with the row's type and defType, then calls the view's
 * onItemClick. Tapping the root view also calls onItemClick.
 */
package ai.healthtracker.android.base.view

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import app.binding2.FrameRecyclerBinding
import app.core.tasks.InfoBean
import app.core.tasks.InfoCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.health.utils.dpToPx

class InfoResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var _binding: FrameRecyclerBinding = FrameRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Defaults to a no-op. It is read at click time, so it may be assigned after construction.
     */
    var onItemClick: () -> Unit = {}

    /**
     * Stays null until the coroutine in setType reaches its main-thread block.
     */
    private var _infoResultAdapter: InfoResultAdapter? = null

    /**
     * Leaves dividerHeight of space below every item except the last, then paints a full-width bar
     * in that space.
     */
    class DividerItemDecoration(private val dividerHeight: Float, private val dividerColor: Int) : RecyclerView.ItemDecoration() {
        private val paint: Paint = Paint().apply {
            color = dividerColor
            strokeWidth = dividerHeight
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 不是最后一项的话，就设置下边距
            if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
                // dividerHeight is truncated to whole pixels here. For example, 2.75px reserves
                // 2px, while onDrawOver still paints 2.75px.
                outRect.set(0, 0, 0, dividerHeight.toInt())
            } else {
                outRect.setEmpty()
            }
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            val dividerStartX = 0
            val dividerStopX = parent.width

            // Runs only to childCount - 1, so no bar is drawn after the last attached child. The
            // bar starts at the child's bottom edge plus its bottom margin.
            for (i in 0 until childCount - 1) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams

                val dividerTop = view.bottom + params.bottomMargin

                val dividerBottom = dividerTop + dividerHeight

                c.drawRect(
                    dividerStartX.toFloat(),
                    dividerTop.toFloat(),
                    dividerStopX.toFloat(),
                    dividerBottom,
                    paint
                )
            }
        }
    }

    private fun setType(type: Int) {
        // Starts a new scope for this call. The catalog work runs on Dispatchers.IO.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A null items list gives an empty list. With fewer than three matches, take returns
            // all of them. Because of shuffled, repeated constructions can show different entries.
            val infos = InfoCatalog.instance.items?.let {
                    v -> v.filter { it.type == type }
                    .shuffled()
                    .take(3)
                    .map {
                        InfoBean(
                            it.readNum, it.likeNum,
                            it.isHot, it.imgRes, it.titleRes, it.type,
                            it.defType
                        )
                    }
            } ?: emptyList()
            // The adapter and RecyclerView setup must run on the main thread, so the filtered list
            // is handed over here.
            withContext(Dispatchers.Main) {
               _infoResultAdapter = InfoResultAdapter(context, infos).apply {
                   // 点击的item结果信息
                   onItemClick = { index, type ->
                       AnalyticsTracker.instance.logEvent("RES_PAGE_INFO_CLK")
                       ARouter.getInstance().build("/main/infoDet")
                           .withInt("INFO_TYPE", type)
                           .withInt("INFO_DET_TYPE", index)
                           .navigation()
                       this@InfoResultView.onItemClick()
                   }
               }

                _binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Each call to setType adds another decoration. init is the only caller, so a view
                // gets one divider.
                _binding.recyclerView.addItemDecoration(
                    DividerItemDecoration(1f.dpToPx(), Color.parseColor("#14FFFFFF"))
                )
                _binding.recyclerView.adapter = _infoResultAdapter
                _binding.root.setOnClickListener {
                    onItemClick()
                }
            }
        }

    }

    init {
        // Attribute index 0 is read as an Int. Values 0 to 3 map to 6001 to 6004, and anything
        // else falls back to 6001.
        with(context.obtainStyledAttributes(attrs, R.styleable.ResultInfoView)) {
            setType(
                when(getInt(0, 0)) {
                    0 -> 6001
                    1 -> 6002
                    2 -> 6003
                    3 -> 6004
                    else -> 6001
                }
            )
            // Releases the TypedArray once the type has been read and setType has started.
            recycle()
        }
    }
}
