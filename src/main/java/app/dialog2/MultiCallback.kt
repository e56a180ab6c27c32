/*
 * Wheel picker listener whose behaviour is chosen by kind. Kind 0 serves DatePickerDialog's month
 * picker, and any other kind sets the minute on a ReminderSelectDialog.
 */
package app.dialog2

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import app.medicine.ui.ReminderSelectDialog
import java.util.Calendar

class MultiCallback(val target:Any,val kind:Int): WheelPicker.OnItemSelectedListener {
  override fun onItemSelected(picker: WheelPicker?, item: Any?, position: Int) {
      when(kind){
        0->{
          val dialog = target as DatePickerDialog

          val in_pickerHours = dialog.binding.pickerHours
          // The day is set to 1 before the month changes. Otherwise January 31 moved to February
          // would overflow into March.
          dialog.getCalendar().set(Calendar.DAY_OF_MONTH, 1)
          dialog.getCalendar().set(Calendar.MONTH, position)

          // Update Days (Days depend on Month)
          val dayOfMonth = dialog.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH)
          val be_hourData = dialog.daysCache.getOrPut(dayOfMonth) {
            (1..dayOfMonth).toList()
          }
          in_pickerHours.setData(be_hourData)
          // After switching to February in a non-leap year, the day list is 1 to 28 and the
          // selection resets to day 1.
          in_pickerHours.setSelectedItemPosition(0,true)

        }
        else->
        {
          (target as ReminderSelectDialog).selectedMinute = item as Int
        }
      }
  }
}
