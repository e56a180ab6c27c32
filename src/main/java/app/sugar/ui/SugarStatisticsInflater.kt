/*
 * Builds a SugarStatisticsBinding for a SugarStatisticsUI and is called as a function. Each call
 * inflates the statistics layout into the view itself, then looks up four children inside it. The
 * first missing child throws a NullPointerException naming its id.
 */
package app.sugar.ui

import ai.healthtracker.android.sugar.view.SugarStatisticsUI
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.SugarStatisticsBinding
import blood.heartrate.bloodsugar.blood.R

class SugarStatisticsInflater(private val context: Context, private val statisticsView: SugarStatisticsUI) : () -> SugarStatisticsBinding {
    override fun invoke(): SugarStatisticsBinding {
        // Passing a root attaches the inflated layout to statisticsView. That is why the lookups
        // search statisticsView rather than the inflate result. Each call appends another copy.
        LayoutInflater.from(context).inflate(R.layout.layout_sugar_statistics, statisticsView)
        // Id reported when the lookup below fails
        var missingId = R.id.icon_iv
        val iconIv = ViewBindings.findChildViewById<ImageView>(statisticsView, R.id.icon_iv)
        if (iconIv != null) {
            missingId = R.id.name_tv
            val nameTv = ViewBindings.findChildViewById<TextView>(statisticsView, R.id.name_tv)
            if (nameTv != null) {
                missingId = R.id.unit_tv
                val unitTv = ViewBindings.findChildViewById<TextView>(statisticsView, R.id.unit_tv)
                if (unitTv != null) {
                    missingId = R.id.value_tv
                    val valueTv = ViewBindings.findChildViewById<TextView>(statisticsView, R.id.value_tv)
                    if (valueTv != null) {
                        // statisticsView itself serves as the binding root.
                        return SugarStatisticsBinding(statisticsView, iconIv, nameTv, unitTv, valueTv)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + statisticsView.resources.getResourceName(missingId))
    }
}
