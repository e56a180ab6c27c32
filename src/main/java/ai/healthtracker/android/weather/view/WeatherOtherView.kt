/*
 * A FrameLayout that inflates view_weather_other as its single child and gathers four required
 * children into a binding. It sets the title text and icon from XML attributes once, at
 * construction. Callers then fill in the content and unit text through contentTv and unitTv, which
 * read the binding each time.
 */
package ai.healthtracker.android.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import databinding.WeatherOtherViewBinding

class WeatherOtherView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding: WeatherOtherViewBinding

    init {
        // Inflating against this parent without attaching gives the child layout params from this
        // FrameLayout; addView then attaches it with those params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_weather_other, this, false)
        addView(inflate)
        val contentTv = inflate.findViewById<TextView>(R.id.content_tv)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.content_tv))
        val ivIcon = inflate.findViewById<ImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_icon))
        val titleTv = inflate.findViewById<TextView>(R.id.title_tv)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.title_tv))
        val tvUnit = inflate.findViewById<TextView>(R.id.tv_unit)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_unit))
        binding = WeatherOtherViewBinding(
            ivIcon,
            contentTv,
            titleTv,
            tvUnit
        )
        // Attributes are read by raw index into the WeatherOtherView styleable, so reordering its
        // attributes changes which value is read. Each read has its own try, so a failure in one
        // still lets the other run and lets recycle be reached. An unset icon passes the default
        // resource id 0.
        context.obtainStyledAttributes(attrs, R.styleable.WeatherOtherView).run {
            try {
                titleTv.text = getText(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                ivIcon.setImageResource(getResourceId(0, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Releases the TypedArray; it must come after both reads, since reading it after
            // recycle fails.
            recycle()
        }
    }

    val contentTv: TextView
        get() = binding.contentTv

    val unitTv: TextView
        get() = binding.tvUnit
}
