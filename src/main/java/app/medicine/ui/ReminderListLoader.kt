/*
 * Loads the medicines, then on the main thread sets up the recycler view with a vertical layout,
 * spacing and a ReminderAdapter. It also wires the adapter's taken and delete callbacks. Each
 * callback writes to the DAO on the IO dispatcher. Only when a row changed does it switch back to
 * Main to update the shared medicines list and refresh the adapter. As a result, the list is only
 * mutated on the main thread.
 */
package app.medicine.ui

import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import clicks.ReminderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MedicineActivity.loadReminderList() {
    medicines = MedicineActivity.loadMedicines(this)
    withContext(Dispatchers.Main) {
        adapter = ReminderAdapter(this@loadReminderList, medicines)

        binding.recyclerView.layoutManager = LinearLayoutManager(this@loadReminderList, RecyclerView.VERTICAL, false)
        // Adds 15dp below each item and 100dp below the last one.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                this@loadReminderList.dpToPx(15f).toInt(),
                this@loadReminderList.dpToPx(100f).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        adapter?.onTaken = { id, position ->
            val takenTime = System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                val rowsAffected = repository.dao.update(id, true, takenTime)
                // A zero count leaves the list and UI untouched, so memory never shows a dose the
                // database did not record.
                if (rowsAffected > 0) {
                    withContext(Dispatchers.Main) {
                        medicines.find { it.id == id }?.apply {
                            this.takenTime = takenTime
                            isTaken = true
                        }
                        // Only the tapped row is redrawn, using the position the adapter reported.
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }

        adapter?.onDelete = { id, position ->
            lifecycleScope.launch(Dispatchers.IO) {
                val rowsAffected = repository.dao.delete(id)
                if (rowsAffected > 0) {
                    withContext(Dispatchers.Main) {
                        // Removes by id rather than position, and a full refresh follows because
                        // every later item shifts up one position.
                        medicines.removeAll { it.id == id }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
