/*
 * Draws a horizontal colour bar split into equal segments, one per colour, with a small downward
 * triangle above the segment picked by progress and painted in that segment's colour. The colours
 * come from an integer-array resource named by the view's styled attribute, and the red, green and
 * blue defaults stay when that lookup fails. onMeasure fixes the height to triangle plus gap plus
 * bar. onDraw paints the triangle at the top, then shifts the canvas down and paints the bar, with
 * segment widths taken from the current view width on every draw.
 */
package ai.healthtracker.android.base.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.health.utils.dpToPx
import blood.heartrate.bloodsugar.blood.R

class InfoIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val path = Path()
    /**
     * Also the y of the triangle's tip, since its base sits at y 0.
     */
    private val indicatorHeight = dpToPx(6.5f)
    private var indicatorWidth = dpToPx(12.0f)

    private var colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    private val paint = Paint(ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val cornerRadius = dpToPx(6.0f)

    private val verticalSpacing = dpToPx(4.0f)
    private val levelHeight = dpToPx(8.0f)

    // индекс сегмента, над которым стоит индикатор; применяется через post()
    var progress = 0
        set(value) {
            // Applied inside post(); the indicator's x follows the width at each draw.
            post {
                field = value

                invalidate()
            }
        }

    init {
        val t = context.obtainStyledAttributes(
            attrs, R.styleable.InfoIndicatorView
        )
        try {
            // Index 0 is the first attribute of the styleable; if it is unset, getResourceId
            // returns 0, getIntArray throws, and the catch keeps the default colours.
            colors = resources.getIntArray(t.getResourceId(0, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sits outside the try, so the TypedArray is recycled whether or not the lookup failed.
        t.recycle()

        // Goes through the setter, so this only posts a redraw; the field itself changes on the
        // next main-thread pass.
        progress = 0
    }

    private fun drawIndicator(canvas: Canvas) {
        // This is the centre of segment `progress`. With width 300 and three colours,
        // progress 1 gives 100 * 1 + 50 = 150.
        val cX = segmentWith * progress + segmentWith / 2
        val cY = indicatorHeight

        // The triangle takes the colour of the segment it points at.
        paint.color = colors[progress]

        path.reset()
        path.moveTo(cX, cY)
        path.lineTo(cX - indicatorWidth / 2, cY - indicatorHeight)
        path.lineTo(cX + indicatorWidth / 2, cY - indicatorHeight)
        path.close()

        canvas.drawPath(path, paint)
    }

    private fun drawLevel(canvas: Canvas) {
        val height = levelHeight
        val width = width.toFloat()
        val segW = width / colors.size

        // Every segment draws this same full-width rounded rectangle, and clipping keeps only its
        // own slice, so the rounded corners show only at the bar's two ends.
        rectF.set(0f, 0f, width, height)

        colors.forEachIndexed { i, c ->
            paint.color = c
            val l = (i * segW)
            val r = (i + 1) * segW

            // Saving and restoring around each clip keeps one segment's clip from narrowing the
            // next one.
            canvas.save()

            if (i == 0) {
                // With width 300, three colours and radius 18, the clips are 0..118, 100..200 and
                // 182..300; later segments paint over earlier ones, leaving colour 1 on 100..182.
                canvas.clipRect(l, 0f, r + cornerRadius, height)
            } else if (i == colors.size - 1) {
                canvas.clipRect(l - cornerRadius, 0f, r, height)
            } else {
                canvas.clipRect(l, 0f, r, height)
            }

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            canvas.restore()
        }
    }

    private val segmentsNum: Int
        // количетво сегментов бара
        get() = colors.size

    private val segmentWith: Float
        // ширина сегмента бара
        get() = width / segmentsNum.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicator(canvas)

        canvas.save()
        // Moves the origin so drawLevel's y 0 sits below the triangle and the gap.
        canvas.translate(0f, indicatorHeight + verticalSpacing)
        drawLevel(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // All three are already pixels from dpToPx, so the height is 18.5 dp; the height spec is
        // ignored and only the width spec's size is kept.
        val h = indicatorHeight + verticalSpacing + levelHeight

        MeasureSpec.getMode(widthMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec), h.toInt()
        )
    }
}
