/*
 * Shows one BMI history row inside a FrameLayout. The row layout is inflated lazily through
 * BmiHistoryItemInflater, and the constructor forces that inflation at once. Each public property
 * stores its value and then writes it into the matching child view, so assigning a property is how
 * callers update the row. bmiState, bmiStateText and bmiStateColor write to the same state text or
 * line tint, so whichever is set last wins.
 */
package app.health.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.health.utils.BmiCategory
import app.health.utils.BmiUtils
import blood.heartrate.bloodsugar.blood.R
import databinding.BmiHistoryItemBinding
import java.util.Date

class BmiHistoryView  : FrameLayout {
   /**
    * lazy runs the inflater once, on the first read of viewBinding, and then returns the cached
    * binding.
    */
   private val binding: Lazy<BmiHistoryItemBinding> = lazy(BmiHistoryItemInflater(this.context, this))
   private val viewBinding: BmiHistoryItemBinding
      private get() = this.binding.value

   /**
    * Initial values do not go through the setters, so the child views keep their layout defaults
    * until a property is assigned.
    */
   var weight: Float = 0.0f
      set(paramFloat) {
         field = paramFloat
         this.viewBinding.weightTv.text = BmiUtils.formatValue(this.weight)
      }

   var weightUnit: Int = 0
      set(i) {
         field = i
         this.viewBinding.weightUnitTv.text = this.context.getString(BmiUtils.weightUnitTextRes(this.weightUnit))
      }

   var bmi: Float = 0.0f
      set(paramFloat) {
         field = paramFloat
         // Zero, negative and NaN values all fail this test and show "--". For example, 0.0f gives
         // the placeholder, while 22.5f goes through BmiUtils.formatValue.
         if (this.bmi > 0.0f) {
            this.viewBinding.bmiValueTv.text = this.context.getString(R.string.bmi_history_text, BmiUtils.formatValue(this.bmi))
         } else {
            this.viewBinding.bmiValueTv.text = this.context.getString(R.string.bmi_history_text, "--")
         }
      }

   var recordTime: Long = 0L
      set(j) {
         field = j
         val textView = this.viewBinding.timeTv
         val simpleDateFormat = RecordTimeFormats.recordTimeFormat
         val date = Date(this.recordTime)
         textView.text = RecordTimeFormats.recordTimeFormat.format(date)
      }

   var bmiStateText: String = ""
      set(string) {
         field = string
         this.viewBinding.bmiStateTv.text = this.bmiStateText
      }

   var bmiStateColor: Int = -1
      set(i) {
         field = i
         val view = this.viewBinding.lineView
         val color = ColorStateList.valueOf(this.bmiStateColor)
         ViewCompat.setBackgroundTintList(view, color)
      }

   var bmiState: BmiCategory = BmiCategory.Unset
      set(bmiState) {
         field = bmiState
         this.viewBinding.bmiStateTv.text = this.context.getString(BmiUtils.stateTextRes(bmiState))
         val color = this.context.getColor(BmiUtils.stateColorRes(bmiState))
         val lineView = this.viewBinding.lineView
         val tintList = ColorStateList.valueOf(color)
         ViewCompat.setBackgroundTintList(lineView, tintList)
      }

   val weightTv: TextView
      get() {
         val textView = this.viewBinding.weightTv
         return textView
      }

   /** Width of the weight column, so that rows can line it up. */
   var weightWidth: Int
      get() = this.weightTv.width
      set(width) {
         // TextView.setWidth fixes both the minimum and maximum width to this pixel value. The
         // getter reads the laid-out width, which is 0 before the first layout pass.
         this.weightTv.width = width
      }

   constructor(context: Context)  : super(context, null, 0) {
      // Reading the property here makes the lazy binding inflate and attach the row during
      // construction.
      this.viewBinding
   }

}
