/*
 * Supplies the view binding for a BMIIndicator. Invoking it inflates the indicator layout, adds
 * the result as a child of the indicator and resolves five required children into a
 * BMIIndicatorBinding. Its () -> BMIIndicatorBinding type lets it serve as a lazy initializer. The
 * lookups run in a fixed order, and the first missing ID throws a NullPointerException that names
 * that resource.
 */
package app.health.view

import ai.healthtracker.android.weight.view.BMIIndicator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import databinding.BMIIndicatorBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class BmiIndicatorInflater(private val context: Context, private val indicator: BMIIndicator) :  Lambda<BMIIndicatorBinding>(0), () -> BMIIndicatorBinding {
   override  fun invoke(): BMIIndicatorBinding {
      val layoutInflater = LayoutInflater.from(this.context)
      // The layout is inflated with attachToRoot false and attached by the next line, so each call
      // to invoke adds one more child.
      val view = layoutInflater.inflate(R.layout.layout_bmi_indicator, this.indicator, false)
      this.indicator.addView(view)
      return bind(view)
   }

   private fun bind(view: View): BMIIndicatorBinding {
      // Each cast throws ClassCastException if the ID resolves to a view of another type.
      val indicatorLl: LinearLayout? = ViewBindings.findChildViewById<View>(view, R.id.indicator_ll) as LinearLayout?
      if (indicatorLl != null) {
         val tv1: TextView? = ViewBindings.findChildViewById<View>(view, R.id.tv_1) as TextView?
         if (tv1 != null) {
            val tv2: TextView? = ViewBindings.findChildViewById<View>(view, R.id.tv_2) as TextView?
            if (tv2 != null) {
               val tv3: TextView? = ViewBindings.findChildViewById<View>(view, R.id.tv_3) as TextView?
               if (tv3 != null) {
                  val valueLl: LinearLayout? = ViewBindings.findChildViewById<View>(view, R.id.value_ll) as LinearLayout?
                  return if (valueLl != null) BMIIndicatorBinding(view as LinearLayout, indicatorLl, tv1, tv2, tv3, valueLl) else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.value_ll))
               } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_3))
               }
            } else {
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_2))
            }
         } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_1))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.indicator_ll))
      }
   }
}
