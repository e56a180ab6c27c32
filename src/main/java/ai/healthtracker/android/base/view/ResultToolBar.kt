/*
 * A toolbar that inflates layout_result_tool_bar into itself and binds it as ViewIconTextBinding.
 * The icon view forwards taps to onBackClick and the title text forwards taps to onDoneClick. Both
 * callbacks start as null, so taps do nothing until they are set.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import app.binding2.ViewIconTextBinding

class ResultToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var _binding: ViewIconTextBinding

    /**
     * 返回按钮的点击事件
     */
    var onBackClick: (() -> Unit)? = null

    /**
     * 完成按钮的点击事件
     */
    var onDoneClick: (() -> Unit)? = null

    /**
     * Exposes the same title TextView that triggers onDoneClick.
     */
    val doneTv: TextView
        get() = _binding.titleText

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_result_tool_bar, this)
        // The layout must already be inflated into this view before bind can find iconView and
        // titleText.
        _binding = ViewIconTextBinding.bind(this)
        _binding.iconView.setOnClickListener {
            // The callback is read at tap time, so it can be assigned after construction.
            onBackClick?.invoke()
        }

        // 完成按钮点击事件
        _binding.titleText.setOnClickListener {
            onDoneClick?.invoke()
        }
    }
}
