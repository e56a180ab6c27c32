/*
 * Shows a bottom sheet with three wheel pickers for choosing a reminder's type, hour and minute,
 * then saves the choice through the shared ReminderModel. The wheels start from the model's
 * pendingReminder, or from type 1 at 8:00 when there is none. Each wheel's listener writes its
 * pick into a field, and the confirm listener hands those fields to saveReminder. saveReminder
 * writes them into the reminder, asks ReminderExistChecker on the IO dispatcher whether a matching
 * reminder exists, and either reverts the values and shows a toast or passes the reminder to the
 * model and closes the sheet.
 */
package app.reminder

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.ReminderBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.health.utils.dpToPx
import app.core.tasks.ReminderExistChecker
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.WheelPickerBindingBase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderSelectDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read from onViewCreated onward, so touching it earlier throws.
     */
    private lateinit var _binding: WheelPickerBindingBase
    /**
     * The current wheel picks: set by the picker listeners and read by saveReminder.
     */
    private var remType: Int = 0
    private var remHour: Int = 0
    private var remMin: Int = 0

    private val viewModel: ReminderModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reminder_info, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value means a new reminder is being created rather than an existing one edited.
        val detail = viewModel.pendingReminder
        remType = detail?.remType ?: 1
        remHour = detail?.remHour ?: 8
        remMin = detail?.remMin ?: 0
        // Picks that are not PickerIconItem leave remType unchanged.
        _binding.typePicker.setOnItemSelectedListener { _, data, _ ->
            if (data is PickerIconItem) {
                remType = data.type
            }
        }
        // The casts hold because the hour and minute wheels below are filled only with Int values.
        _binding.hourPicker.setOnItemSelectedListener { _, data, _ ->
            remHour = data as Int
        }
        _binding.minutePicker.setOnItemSelectedListener { _, data, _ ->
            remMin = data as Int
        }
        _binding.setListener {
            // The launch runs in the fragment's lifecycleScope, so the save is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                saveReminder(detail)
            }
        }


        // 设置提醒类型
        val wheelIconPicker = _binding.typePicker
        activity?.let { activity: FragmentActivity ->
            val locale: Locale = java.util.Locale.getDefault()
            val isJa = arrayOf(Locale.JAPANESE, Locale.JAPAN).contains(locale) || locale.language == "ja"
            val isKo = arrayOf(Locale.KOREAN, Locale.KOREA).contains(locale) || locale.language == "ko"
            // Uses rate_title as the width reference text for Japanese or Korean locales and
            // press_title for all others.
            wheelIconPicker.setMaximumWidthText(if (isJa || isKo) activity.getString(R.string.rate_title) else activity.getString(R.string.press_title))
            val data = ArrayList<PickerIconItem>().apply {
                // Each icon is drawn into a square bitmap 30dp wide; the type codes are 1, 0 and
                // 4, in that wheel order.
                add(PickerIconItem(1, activity.getString(R.string.press_title), ContextCompat.getDrawable(activity, R.mipmap.ic_home_press)?.toBitmap(30f.dpToPx().toInt(), 30f.dpToPx().toInt())))
                add(PickerIconItem(0, activity.getString(R.string.rate_title), ContextCompat.getDrawable(activity, R.mipmap.ic_home_rate)?.toBitmap(30f.dpToPx().toInt(), 30f.dpToPx().toInt())))
                add(PickerIconItem(4, activity.getString(R.string.sugar_title), ContextCompat.getDrawable(activity, R.mipmap.ic_reminder_bs)?.toBitmap(30f.dpToPx().toInt(), 30f.dpToPx().toInt())))
            }
            val curSelected = PickerIconItem(remType, "", null)
            wheelIconPicker.setData(data)
            // indexOf finds the probe item only if PickerIconItem equality ignores label and icon;
            // otherwise it returns -1.
            wheelIconPicker.setSelectedItemPosition(data.indexOf(curSelected), false)
        }

        // 设置提醒时间
        _binding.hourPicker.apply {
            val data = ArrayList<Int>()
            // The hours run from 1 to 24, so remHour 8 sits at index 7, and an hour of 0 gives
            // index -1.
            for (hour in 1..24) data.add(hour)
            setData(data)
            setSelectedItemPosition(data.indexOf(remHour), false)
        }
        _binding.minutePicker.apply {
            val data = ArrayList<Int>()
            for (minute in 0..59) data.add(minute)
            setData(data)
            setSelectedItemPosition(data.indexOf(remMin), false)
        }
    }

    suspend fun saveReminder(old: ReminderBean?) {
        // When there is no existing reminder, a new bean is built from the current picks.
        val reminder = old ?: ReminderBean(0, remType, remHour, remMin, true, false)
        // The old values are kept because the edited bean is the model's own object and is changed
        // in place, so a rejected save must undo the change.
        val prevType = reminder.remType
        val prevHour = reminder.remHour
        val prevMin = reminder.remMin
        reminder.remType = remType
        reminder.remHour = remHour
        reminder.remMin = remMin
        val dataCore = DataCore.instance
        // The checker runs after the new values are written, so it tests the reminder as it would
        // be saved.
        if (withContext(Dispatchers.IO) { ReminderExistChecker(dataCore, reminder).exists() }) {
            reminder.remType = prevType
            reminder.remHour = prevHour
            reminder.remMin = prevMin
            Toast.makeText(activity, R.string.reminder_same_tip, Toast.LENGTH_SHORT).show()
            return
        }
        // Runs only when no match was found; the sheet closes only after the model has been told.
        viewModel.reminderChanged(requireActivity(), reminder, true)
        dismiss()
    }

    companion object {
        const val stable = 0
    }
}
