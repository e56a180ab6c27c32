/*
 * A FrameLayout that inflates view_weather_progress and requires three children, pro_bg,
 * pro_current_progress and pro_current_temp. It exposes each child both through the binding and as
 * its own property. It has no drawing or update logic of its own; callers size or move those
 * views.
 */
package ai.healthtracker.android.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import blood.heartrate.bloodsugar.blood.R
import databinding.WeatherProgressBinding

/**
 * The only constructor takes attrs, so code that builds it directly must pass null.
 */
class WeatherProgress : FrameLayout {
	constructor(context: Context, attrs: AttributeSet?) : super(
		context,
		attrs,
		0
	) {

		val rootView = LayoutInflater.from(context).inflate(R.layout.view_weather_progress, this, false)
		addView(rootView)
		val proBg = rootView.findViewById<View>(R.id.pro_bg)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pro_bg))
		val proCurrentProgress = rootView.findViewById<View>(R.id.pro_current_progress)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pro_current_progress))
		val proCurrentTemp = rootView.findViewById<View>(R.id.pro_current_temp)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pro_current_temp))

		// The inflated root is cast to FrameLayout, so a layout with another root type throws
		// here.
		binding = WeatherProgressBinding(
			rootView as FrameLayout,
			proBg,
			proCurrentProgress,
			proCurrentTemp
		)
		this.proBg = proBg
		this.proCurrentProgress = proCurrentProgress
		this.proCurrentTemp = proCurrentTemp
	}

	/**
	 * These vals have no initializer because the constructor body assigns each of them; with no
	 * primary constructor, Kotlin accepts this.
	 */
	val binding: WeatherProgressBinding
	val proBg: View
	val proCurrentProgress: View
	val proCurrentTemp: View
}
