/*
 * A row view that inflates the history row layout into itself and keeps its six child views. Each
 * var's setter stores the value and pushes it straight to its view, so a caller fills the row just
 * by assigning properties.
 */
package bloodpressure.ui.binding

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.health.utils.DateFormats
import blood.heartrate.bloodsugar.blood.R
import java.util.Date

/**
 * One stored reading as a row of the blood pressure page: its values, time, tag, level title and
 * a line in the level's colour. The row layout is the one the history list uses.
 */
class RecordItemView(context: Context) : LinearLayout(context) {
    /**
     * Runs before the findViewById initializers below because Kotlin runs init blocks and property
     * initializers in declaration order; placed after them, the lookups would find no children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_history_item_view, this, true)
    }

    val systolicTv: TextView = findViewById(R.id.systolic_tv)
    val diastolicTv: TextView = findViewById(R.id.diastolic_tv)
    private val timeTv: TextView = findViewById(R.id.time_tv)
    private val noteTv: TextView = findViewById(R.id.note_tv)
    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val lineView: View = findViewById(R.id.line_view)

    /**
     * Initial values go to the backing fields only, not through the setters, so the views show the
     * layout's own text until a setter runs.
     */
    var systolic = 0
        set(value) {
            field = value
            systolicTv.text = value.toString()
        }

    var diastolic = 0
        set(value) {
            field = value
            diastolicTv.text = value.toString()
        }

    var timestamp = 0L
        set(value) {
            field = value
            // value is epoch milliseconds, shown through DateFormats.dateFormat.
            timeTv.text = DateFormats.dateFormat.format(Date(value))
        }

    var note = ""
        set(value) {
            field = value
            noteTv.text = value
        }

    var title = ""
        set(value) {
            field = value
            titleTv.text = value
        }

    var levelColor = 0
        set(value) {
            field = value
            // The tint is a single colour for every view state.
            ViewCompat.setBackgroundTintList(lineView, ColorStateList.valueOf(value))
        }
}
