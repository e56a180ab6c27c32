/*
 * Inflates layout_bp_info_view into itself and pushes each assigned property straight into its
 * views.
 */
package bloodpressure.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R

/**
 * One level of the blood pressure info sheet: a mark in the level's colour, its name and its
 * range.
 */
class BloodPressureInfoView(context: Context) : LinearLayout(context) {
    /**
     * Must stay above the view fields: Kotlin runs init blocks and property initializers in
     * declaration order, so the lookups below need the children already inflated.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bp_info_view, this, true)
    }

    private val colorView: View = findViewById(R.id.level_color_view)
    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val contentTv: TextView = findViewById(R.id.content_tv)

    /**
     * Only an assignment reaches the views; until then they show what the layout sets. The colour
     * tints both the mark and the title.
     */
    var levelColor = 0
        set(value) {
            field = value
            colorView.setBackgroundColor(value)
            titleTv.setTextColor(value)
        }

    var title = ""
        set(value) {
            field = value
            titleTv.text = value
        }

    var content = ""
        set(value) {
            field = value
            contentTv.text = value
        }
}
