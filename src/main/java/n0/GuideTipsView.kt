package n0

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/** The bubble of a coach mark: a tip text on a bubble background that points at the highlight. */
class GuideTipsView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun setTipsResId(@StringRes id: Int) {
        setText(id)
    }

    fun setBackgroundResId(@DrawableRes id: Int) {
        setBackgroundResource(id)
    }
}
