/*
 * A bottom sheet with four wheel pickers for month, day, hour and minute, all preset from one
 * lazily created Calendar. The month picker's listener, MultiCallback kind 0, writes to that same
 * Calendar through getCalendar and rebuilds the day list through the binding and daysCache. So the
 * binding must be set before any month selection fires. The confirm button is handed to
 * ViewClickHandler with kind 2.
 */
package app.dialog2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.WheelPickerDialogBinding
import app.dispatch.ViewClickHandler
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class DatePickerDialog : BottomSheetDialogFragment() {

  private val calendar = lazy { Calendar.getInstance() }
  /**
   * Keyed by month length (28 to 31), so months of the same length share one list.
   */
  val daysCache = mutableMapOf<Int, List<Int>>()
  private var highlightColor = Color.parseColor("#FFFFD200")
  var onDateSelected: ((DatePickerDialog, Long, Boolean) -> Unit)? = null
  lateinit var binding:WheelPickerDialogBinding

  companion object {
    const val DEFAULT_INDEX = 0
  }

  fun getCalendar(): Calendar {
    return calendar.value
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView:View = inflater.inflate(R.layout.dialog_date_picker, container, false)
    binding = WheelPickerDialogBinding.bind(rootView)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val currentCalendar = calendar.value

    // Month
    binding.pickerPeriod.apply {
      setSelectedItemTextColor(highlightColor)
      setData(listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"))
      // Calendar.MONTH counts from 0, which matches the list index: March gives 2.
      setSelectedItemPosition(currentCalendar.get(Calendar.MONTH),false)
      setOnItemSelectedListener(MultiCallback(this@DatePickerDialog, 0))
    }

    // Day (depends on month)
    binding.pickerHours.apply {
      setSelectedItemTextColor(highlightColor)

       val dayOfMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      setData(daysCache.getOrPut(dayOfMonth) {
        (1..dayOfMonth).toList()
      })
      // The list starts at 1, so day 15 is at position 14.
      setSelectedItemPosition(currentCalendar.get(Calendar.DAY_OF_MONTH) -1,false)
    }

    // pickerMinutes shows hours 0 to 23, and pickerSeconds shows minutes 0 to 59. In both, the
    // index equals the value.
    binding.pickerMinutes.apply {
      setSelectedItemTextColor(highlightColor)
      setData(arrayListOf<Int>().apply {
        (0 until 24).forEach {
          add(it)
        }
      })
      setSelectedItemPosition(currentCalendar.get(Calendar.HOUR_OF_DAY),false)
    }

    binding.pickerSeconds.apply {
      setSelectedItemTextColor(highlightColor)
      setData(arrayListOf<Int>().apply {
        (0 until 60).forEach {
          add(it)
        }
      })
      setSelectedItemPosition(currentCalendar.get(Calendar.MINUTE),false)
    }


    binding.confirmButton.setOnClickListener(ViewClickHandler(this, 2))

  }

  override fun getTheme(): Int {
    return R.style.BottomSheetDialogTheme
  }
}
