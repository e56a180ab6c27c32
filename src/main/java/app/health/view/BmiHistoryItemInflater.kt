/*
 * Builds the view binding for one BMI history row on demand. Invoking it inflates the row layout,
 * adds the layout as a child of the given BmiHistoryView and resolves each required child into a
 * BmiHistoryItemBinding. Because it is both a Lambda and a () -> BmiHistoryItemBinding,
 * BmiHistoryView can pass it straight to lazy, so inflation waits until first access. The lookups
 * run in a fixed order, and the first missing ID throws a NullPointerException that names that
 * resource.
 */
package app.health.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import databinding.BmiHistoryItemBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class BmiHistoryItemInflater(private val context: Context, private val bmiView: BmiHistoryView) :  Lambda<BmiHistoryItemBinding>(0), () -> BmiHistoryItemBinding {
   override  fun invoke(): BmiHistoryItemBinding {
      val layoutInflater = LayoutInflater.from(this.context)
      // With attachToRoot set to false, the parent's layout params are applied without attaching
      // the view. The next line attaches it, so each further call to invoke adds another row.
      val view = layoutInflater.inflate(R.layout.layout_bmi_history_item_view, bmiView, false)
      bmiView.addView(view)
      return bind(view)
   }

   private fun bind(view: View): BmiHistoryItemBinding {
      // findChildViewById searches the root's descendants. If the ID resolves to a view of another
      // type, this cast throws ClassCastException instead of the NullPointerException below.
      val bmiStateTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.bmi_state_tv) as TextView?
      if (bmiStateTv != null) {
         val bmiValueTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.bmi_value_tv) as TextView?
         if (bmiValueTv != null) {
            val lineView: View? = ViewBindings.findChildViewById<View>(view, R.id.line_view)
            if (lineView != null) {
               // The layout root must be a LinearLayout, or this cast throws before the remaining
               // lookups run.
               val ll: LinearLayout = view as LinearLayout
               val timeTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.time_tv) as TextView?
               if (timeTv != null) {
                  val weightTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.weight_tv) as TextView?
                  if (weightTv != null) {
                     val weightUnitTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.weight_unit_tv) as TextView?
                     return if (weightUnitTv != null) BmiHistoryItemBinding(lineView, bmiStateTv, bmiValueTv, timeTv, weightTv, weightUnitTv) else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.weight_unit_tv))
                  } else {
                     throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.weight_tv))
                  }
               } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.time_tv))
               }
            } else {
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_view))
            }
         } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bmi_value_tv))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bmi_state_tv))
      }
   }
}
