package clicks

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.medicine.MedicineData
import blood.heartrate.bloodsugar.blood.R

/**
 * The dose times of the medication screen, one row each: time, part of the day, a taken button and
 * a delete button. The callbacks get the row's id and its position.
 */
class ReminderAdapter(private val context: Context, private val medicines: List<MedicineData>) :
    RecyclerView.Adapter<ReminderAdapter.MedicineHolder>() {

    @JvmField
    var onTaken: ((Long, Int) -> Unit)? = null

    @JvmField
    var onDelete: ((Long, Int) -> Unit)? = null

    class MedicineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeTv: TextView = view.requireViewById(R.id.tv_med_time)
        val periodTv: TextView = view.requireViewById(R.id.tv_med_period)
        val takenTv: TextView = view.requireViewById(R.id.tv_med_taken)
        val deleteView: View = view.requireViewById(R.id.iv_med_delete)
    }

    override fun getItemCount(): Int = medicines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicineHolder =
        MedicineHolder(LayoutInflater.from(context).inflate(R.layout.item_medicine, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MedicineHolder, position: Int) {
        val medicine = medicines[position]
        holder.timeTv.text = "%02d:%02d".format(medicine.hour, medicine.minute)
        holder.periodTv.setText(medicine.timeOfDay)
        // A taken dose shows its state and takes no second click.
        holder.takenTv.isSelected = medicine.isTaken
        holder.takenTv.setText(if (medicine.isTaken) R.string.med_taken else R.string.med_take)
        holder.takenTv.setOnClickListener(if (medicine.isTaken) null else MedTakenClickListener(this, medicine, position))
        holder.deleteView.setOnClickListener(MedDeleteClickListener(this, medicine, position))
    }
}
