/*
 * Runs the medication reminder screen: it builds its view binding by hand, loads stored reminders
 * into the shared medicines list, and adds new reminders picked in a time dialog. Database work
 * goes through the repository's DAO on the IO dispatcher, and results are applied to medicines on
 * the main thread before the adapter is told to redraw. onCreate starts three independent
 * coroutines, and nothing fixes the order in which they finish.
 */
package ai.healthtracker.android.bloodpressure.medicine

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.MedReminder
import app.medicine.MedicineData
import app.medicine.ui.ReminderSelectDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import repository.MedReminderRepository
import blood.heartrate.bloodsugar.blood.R
import clicks.ReminderAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.ListContentBinding
import app.common.toTimePeriod
import app.medicine.ui.loadDateStrip
import app.medicine.ui.loadReminderList

@Route(path = "/medication/main")
@SuppressLint("NotifyDataSetChanged")
class MedicineActivity : BaseActivity() {
    val binding: ListContentBinding by lazy {
        // The root is inflated with no parent and later cast to ConstraintLayout, so the layout's
        // root must be a ConstraintLayout or a ClassCastException is thrown.
        val view = layoutInflater.inflate(R.layout.activity_medicine, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.cl_add
        // Each lookup runs only if the previous view was found, so the exception below names the
        // first id that is missing, in the order cl_add, cl_top, data_rv, iv_back, ll_date.
        val bottomLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_add)
        if (bottomLayout != null) {
            id = R.id.cl_top
            // cl_top only has to exist; it is not passed to the binding.
            val topLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_top)
            if (topLayout != null) {
                id = R.id.data_rv
                val dataRv: RecyclerView? = ViewBindings.findChildViewById(view, R.id.data_rv)
                if (dataRv != null) {
                    id = R.id.iv_back
                    val emptyImage: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_back)
                    if (emptyImage != null) {
                        id = R.id.ll_date
                        val dateRoot: LinearLayout? = ViewBindings.findChildViewById(view, R.id.ll_date)
                        if (dateRoot != null) {
                            return@lazy ListContentBinding(
                                view as ConstraintLayout,
                                bottomLayout,
                                dataRv,
                                emptyImage,
                                dateRoot
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    var adapter: ReminderAdapter? = null
    /**
     * Kept as the same MutableList instance throughout; it is only ever cleared and refilled,
     * never reassigned.
     */
    var medicines = mutableListOf<MedicineData>()

    val repository = MedReminderRepository(DataCore.getInstance().mDataBase.medReminderDao())

    /**
     * Lazy, so every tap reuses one dialog instance.
     */
    val timeDialog: ReminderSelectDialog by lazy {
        ReminderSelectDialog().apply {
            // The save runs in a coroutine, so the dialog is dismissed right away, before the
            // insert finishes.
            this.onTimeSelected = { hour, minute ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The id returned by insert is used to read the row back, so the list gets the
                    // values as stored rather than just the picked hour and minute.
                    val id = repository.dao.insert(
                        MedReminder(
                            hour = hour,
                            minute = minute,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                    // If no row comes back for the id, the coroutine ends: no event is logged and
                    // the list stays as it was.
                    val medReminder = repository.dao.get(id)
                    // Map MedReminder to MedicineData
                    val newMedicine = medReminder?.let { reminder ->
                        MedicineData(
                            reminder.id,
                            reminder.hour.toTimePeriod(),
                            reminder.hour,
                            reminder.minute,
                            reminder.isTaken,
                            reminder.takenTime
                        )
                    } ?: return@launch
                    AnalyticsTracker.getInstance().logEvent("MED_ADD_SUC")
                    // The adapter's list changes on the main thread only, where it is read.
                    withContext(Dispatchers.Main) {
                        medicines.add(newMedicine)
                        // Sorts by hour, then by minute. For example, 9:30, 8:45 and 9:05 become
                        // 8:45, 9:05, 9:30.
                        val sorted = medicines.sortedWith(
                            compareBy(
                                AddMedicineJob.HourMapper,
                                AddMedicineJob.MinuteMapper
                            )
                        )
                        // The sorted copy is written back into the same list object, so anything
                        // holding medicines sees the new order.
                        medicines.clear()
                        medicines.addAll(sorted)
                        adapter?.notifyDataSetChanged()
                    }
                }
                runCatching { dismiss() }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.topLayout)
        AnalyticsTracker.getInstance().logEvent("MED_PAGE")

        binding.bottomLayout.setOnClickListener {
            AnalyticsTracker.getInstance().logEvent("MED_ADD_CLK")
            // runCatching swallows any failure from show, for example when the fragment manager
            // has already saved its state.
            runCatching { timeDialog.show(supportFragmentManager, "timeDialog") }
        }

        binding.emptyImage.setOnClickListener {
            // Calls the superclass handler directly, so iv_back acts like the system back action.
            super.onBackPressed()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            loadReminderList()
        }
        // The strip of today and the next six days above the list.
        lifecycleScope.launch(Dispatchers.IO) {
            loadDateStrip()
        }
        // This load clears medicines and refills it from the database, so it replaces whatever the
        // list holds when it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = loadMedicines(this@MedicineActivity)
            withContext(Dispatchers.Main) {
                medicines.clear()
                medicines.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reads all reminders through getAllAndUpdateExpired and maps each one to MedicineData,
         * with the period derived from the hour.
         */
        suspend fun loadMedicines(activity: MedicineActivity): MutableList<MedicineData> {
            val result = activity.repository.dao.getAllAndUpdateExpired()?.map {
                MedicineData(
                    it.id,
                    it.hour.toTimePeriod(),
                    it.hour,
                    it.minute,
                    it.isTaken,
                    it.takenTime
                )
            } ?: emptyList()
            // A null or empty result gives a new mutable list, because emptyList() cannot be added
            // to later. Any other result is cast to a MutableList.
            return if (result.isEmpty()) {
                mutableListOf()
            } else {
                result as MutableList<MedicineData>
            }
        }
    }


}
