/*
 * Month, day, hour and minute wheel pickers start at the current time held in a shared Calendar.
 * Choosing a month writes it into that Calendar, rebuilds the day wheel to that month's length and
 * moves it to day 1. timeInMillis reads the four wheel positions into a new Calendar, so year,
 * seconds and milliseconds come from the moment it is read. isChanged compares the shared Calendar
 * with the time captured at construction.
 */
package ai.healthtracker.android.base.view

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.WheelPickerFrameBinding
import java.util.Calendar
import app.health.utils.dpToPx

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private val defaultHeight = 1f.dpToPx()

    // Inflates the layout and attaches it to this view
    private val binding: WheelPickerFrameBinding by lazy {
        WheelPickerFrameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val calendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Caches day lists by month length, so months of equal length reuse one list instance.
     */
    private val DAYS: MutableMap<Int, MutableList<Int>> = mutableMapOf()

    /**
     * Snapshot of the shared Calendar at construction, which isChanged compares against.
     */
    private var defTime = calendar.timeInMillis

    init {
        // The month listener set here is the only path that later changes the shared Calendar.
        initMothPicker()
        initDayPicker()
        initHourPicker()
        initMinutePicker()
    }

    private fun initDayPicker() {
        val pickerFirst = binding.pickerFirst
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = DAYS[actualMaximum] ?: arrayListOf<Int>().apply {
            for (index in 1..actualMaximum) {
                add(index)
            }
            DAYS[actualMaximum] = this
        }
        pickerFirst.data = list
        // Positions are 0-based, so day 15 selects position 14.
        pickerFirst.setSelectedItemPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1, false)
    }

    private fun initHourPicker() {
        val pickerSecond = binding.pickerSecond
        val list = arrayListOf<Int>()
        for (index in 0..23) {
            list.add(index)
        }
        pickerSecond.data = list
        pickerSecond.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY), false)
    }

    private fun initMinutePicker() {
        val pickerThird = binding.pickerThird
        val list = arrayListOf<Int>()
        for (index in 0..59) {
            list.add(index)
        }
        pickerThird.data = list
        pickerThird.setSelectedItemPosition(calendar.get(Calendar.MINUTE), false)
    }

    private fun initMothPicker() {
        val pickerFourth = binding.pickerFourth
        val mMonthList: List<String> = listOf(
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec",
        )
        pickerFourth.data = mMonthList
        pickerFourth.setSelectedItemPosition(calendar.get(Calendar.MONTH), false)
        pickerFourth.setOnItemSelectedListener(::onMonthSelected)
    }

    private fun onMonthSelected(
        picker: WheelPicker,
        item: Any,
        position: Int,
    ) {
        updateDay(position)
    }

    private fun updateDay(
        index: Int,
    ) {
        val pickerFirst = binding.pickerFirst
        // Day 1 is set before the month so that a date such as the 31st cannot roll a shorter
        // month into the next one before getActualMaximum reads it.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, index)
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = DAYS[actualMaximum] ?: arrayListOf<Int>().apply {
            for (index1 in 1..actualMaximum) {
                add(index1)
            }
            DAYS[actualMaximum] = this
        }
        pickerFirst.data = list
        // Animates the day wheel back to the 1st after every month change.
        pickerFirst.setSelectedItemPosition(0, true)
    }

    /**
     * The month position serves directly as Calendar.MONTH because both count January as 0; the
     * day position adds 1 because days start at 1.
     */
    val timeInMillis: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.MONTH, binding.pickerFourth.currentItemPosition)
            set(Calendar.DAY_OF_MONTH, binding.pickerFirst.currentItemPosition + 1)
            set(Calendar.HOUR_OF_DAY, binding.pickerSecond.currentItemPosition)
            set(Calendar.MINUTE, binding.pickerThird.currentItemPosition)
        }.timeInMillis

    /**
     * Only month selections move the shared Calendar, so changes to the day, hour or minute wheels
     * leave this false.
     */
    val isChanged
        get() = calendar.timeInMillis != defTime
}
