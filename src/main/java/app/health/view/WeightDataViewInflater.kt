/*
 * Supplies the view binding for a WeightDataView. Invoking it inflates the weight data layout
 * directly into that view and resolves six required children into a WeightDataViewBinding whose
 * root is the WeightDataView itself. Its () -> WeightDataViewBinding type lets it serve as a lazy
 * initializer. The lookups run in a fixed order, and the first missing ID throws a
 * NullPointerException that names that resource.
 */
package app.health.view

import ai.healthtracker.android.weight.view.WeightDataView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import databinding.WeightDataViewBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class WeightDataViewInflater(private val context: Context, private val weightDataView: WeightDataView) :  Lambda<WeightDataViewBinding>(0), () -> WeightDataViewBinding {
   override fun invoke(): WeightDataViewBinding {
      val inflater = LayoutInflater.from(this.context)
      // With a non-null root and no attachToRoot argument, inflate attaches the layout's views to
      // weightDataView. That is why no addView call follows, and each invoke attaches another
      // copy.
      inflater.inflate(R.layout.layout_weight_data, this.weightDataView)
      // Binding searches the host view, because the inflated views are now its descendants.
      return bind(this.weightDataView)
   }

   private fun bind(view: WeightDataView): WeightDataViewBinding {
      // The ImageView and TextView casts throw ClassCastException if an ID resolves to a view of
      // another type.
      val changeIv: ImageView? = ViewBindings.findChildViewById<View>(view, R.id.change_iv) as ImageView?
      if (changeIv != null) {
         val changeTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.change_tv) as TextView?
         if (changeTv != null) {
            val dateTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.date_tv) as TextView?
            if (dateTv != null) {
               val nameTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.name_tv) as TextView?
               if (nameTv != null) {
                  val nextIv: ImageView? = ViewBindings.findChildViewById<View>(view, R.id.next_iv) as ImageView?
                  if (nextIv != null) {
                     val valueTv: TextView? = ViewBindings.findChildViewById<View>(view, R.id.value_tv) as TextView?
                     return if (valueTv != null) {
                        return WeightDataViewBinding(view, changeIv,changeTv, dateTv,nameTv,nextIv,valueTv)
                     } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.value_tv))
                     }
                  } else {
                     throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.next_iv))
                  }
               } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name_tv))
               }
            } else {
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.date_tv))
            }
         } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_tv))
         }
      } else {
         throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_iv))
      }
   }
}
