/*
 * A TextView that is never measured narrower than three "0" glyphs at its text size. This keeps
 * short numbers from shrinking the view's width.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class Min3NumberWidthTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Computed lazily on the first measure, using the textSize at that moment. Later textSize
     * changes do not update it.
     */
    private val min3NumberWidth: Int by lazy {
        Paint().apply {
            textSize = this@Min3NumberWidthTextView.textSize
        }.run {
            (measureText("0") * 3).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, if "0" measures 10px the minimum is 30px, so a measured width of 18 becomes
        // 30.
        if (measuredWidth < min3NumberWidth) {
            setMeasuredDimension(min3NumberWidth, measuredHeight)
        }
    }

}
