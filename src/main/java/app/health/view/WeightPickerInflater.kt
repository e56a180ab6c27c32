/*
 * Supplies the view binding for a WeightPicker. Invoking it inflates the picker layout, adds it as
 * a child of the WeightPicker and resolves seven required children into a WeightPickerBinding. Its
 * () -> WeightPickerBinding type lets it serve as a lazy initializer. The lookups run in a fixed
 * order and stop at the first missing ID with a NullPointerException naming that resource, so a
 * layout that drops or renames any of these IDs fails when first bound.
 */
package app.health.view

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import ai.healthtracker.android.weight.view.WeightPicker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import databinding.WeightPickerBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class WeightPickerInflater(private val context: Context, private val weightPicker: WeightPicker) :  Lambda<WeightPickerBinding>(0), () -> WeightPickerBinding {
   override  fun invoke(): WeightPickerBinding {
      val layoutInflater = LayoutInflater.from(this.context)
      // attachToRoot is false, so the picker's layout params are used while inflating. addView on
      // the next line attaches the view, and each further invoke adds another copy.
      val view = layoutInflater.inflate(R.layout.layout_weight_picker, weightPicker, false)
      weightPicker.addView(view)
      return bind(view)
   }

   private fun bind(view: View): WeightPickerBinding {
      // Four of the seven lookups expect WheelPicker views. An ID that resolves to another view
      // type throws ClassCastException here instead of the NullPointerException.
      val heightCmPicker: WheelPicker? = ViewBindings.findChildViewById<View>(view, R.id.height_cm_picker) as WheelPicker?
      if (heightCmPicker != null) {
         val heightFtLl: LinearLayout? = ViewBindings.findChildViewById<View>(view, R.id.height_ft_ll) as LinearLayout?
         if (heightFtLl != null) {
            val heightFtPicker: WheelPicker? = ViewBindings.findChildViewById<View>(view, R.id.height_ft_picker) as WheelPicker?
            if (heightFtPicker != null) {
               val heightInPicker: WheelPicker? = ViewBindings.findChildViewById<View>(view, R.id.height_in_picker) as WheelPicker?
               if (heightInPicker != null) {
                  val heightTitleTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.height_title_tv) as TextView?
                  if (heightTitleTv != null) {
                     // The ID is weight_picker while the local is weightWheelPicker; the binding
                     // receives it as its sixth argument.
                     val weightWheelPicker: WheelPicker? = ViewBindings.findChildViewById<View>(view, R.id.weight_picker) as WheelPicker?
                     if (weightWheelPicker != null) {
                        val weightTitleTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.weight_title_tv) as TextView?
                        if (weightTitleTv != null) {
                           // The root must be a LinearLayout, or this cast throws even though all
                           // seven children were found.
                           val ll: LinearLayout = view as LinearLayout
                           // The constructor receives the children in lookup order and no root
                           // view.
                           return WeightPickerBinding(heightCmPicker, heightFtLl, heightFtPicker, heightInPicker, heightTitleTv, weightWheelPicker, weightTitleTv)
                        } else {
                           throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.weight_title_tv))
                        }
                     } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.weight_picker))
                     }
                  } else {
                     throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.height_title_tv))
                  }
               } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.height_in_picker))
               }
            } else {
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.height_ft_picker))
            }
         } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.height_ft_ll))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.height_cm_picker))
      }
   }
}
