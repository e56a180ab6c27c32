/*
 * Builds a SugarIndicatorBinding for a SugarIndicator and is called as a function. Each call
 * inflates the indicator layout, adds it as a child of indicatorView, then looks up seven child
 * views and returns them. The lookups are nested, and the first missing one throws a
 * NullPointerException naming its id. Every call adds another copy of the layout, so it is meant
 * to run once per indicator view.
 */
package app.sugar.ui

import ai.healthtracker.android.sugar.view.SugarIndicator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.SugarIndicatorBinding
import blood.heartrate.bloodsugar.blood.R

class SugarIndicatorInflater(private val context: Context, private val indicatorView: SugarIndicator) : () -> SugarIndicatorBinding {
    override fun invoke(): SugarIndicatorBinding {
        // attachToRoot is false and the view is added on the next line. indicatorView still
        // supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_sugar_indicator, indicatorView, false)
        // The view is added before any lookup, so it stays in indicatorView even if a lookup below
        // throws.
        indicatorView.addView(view)
        // Id reported when the lookup below fails
        var missingId = R.id.diabetes_tv
        val diabetesTv = ViewBindings.findChildViewById<TextView>(view, R.id.diabetes_tv)
        if (diabetesTv != null) {
            missingId = R.id.indicator_ll
            val indicatorLl = ViewBindings.findChildViewById<LinearLayout>(view, R.id.indicator_ll)
            if (indicatorLl != null) {
                missingId = R.id.normal_tv
                val normalTv = ViewBindings.findChildViewById<TextView>(view, R.id.normal_tv)
                if (normalTv != null) {
                    missingId = R.id.prediabetes_tv
                    val prediabetesTv = ViewBindings.findChildViewById<TextView>(view, R.id.prediabetes_tv)
                    if (prediabetesTv != null) {
                        missingId = R.id.unit_tv
                        val unitTv = ViewBindings.findChildViewById<TextView>(view, R.id.unit_tv)
                        if (unitTv != null) {
                            missingId = R.id.value_ll
                            val valueLl = ViewBindings.findChildViewById<LinearLayout>(view, R.id.value_ll)
                            if (valueLl != null) {
                                missingId = R.id.value_tv
                                val valueTv = ViewBindings.findChildViewById<TextView>(view, R.id.value_tv)
                                if (valueTv != null) {
                                    // The binding holds only the child views, not the inflated
                                    // root.
                                    return SugarIndicatorBinding(
                                        diabetesTv, indicatorLl, normalTv, prediabetesTv, unitTv, valueLl, valueTv
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
