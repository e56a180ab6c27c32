package app.reminder

import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.selfinfo.ReminderAct
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ReminderCardBinding
import app.health.utils.isNotificationAllowed
import app.health.utils.PermissionUtils.isScheduleAvailable
import blood.heartrate.bloodsugar.blood.R

class ReminderAdapter(
    private val mAct: AppCompatActivity, private val model: ReminderModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mAct.applicationContext)

    override fun getItemCount(): Int {
        return this.model.reminders.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first three rows report type 10000 and the rest 0, but onCreateViewHolder ignores
        // viewType and builds the same holder for both.
        return if (position < 3) 10000 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ReminderViewHolder.
        holder as ReminderViewHolder
        // A position past the list binds nothing and leaves the holder's previous content in
        // place.
        val bean: ReminderBean? = if (position < model.reminders.size) model.reminders[position] else null
        bean?.let {
            holder.bean = it
            // remType 1 and 4 get their own icon and title; any other value falls back to the rate
            // ones.
            holder.binding.startIcon.setImageResource(
                when (it.remType) {
                    1 -> R.mipmap.ic_home_press
                    4 -> R.mipmap.ic_reminder_bs
                    else -> R.mipmap.ic_home_rate
                }
            )
            val title = when (it.remType) {
                1 -> holder.context.getString(R.string.press_title)
                4 -> holder.context.getString(R.string.sugar_title)
                else -> holder.context.getString(R.string.rate_title)
            }
            holder.binding.timeText.text = holder.context.getString(R.string.reminder_item_title, title)
            // The title goes into timeText and the time into titleText; hour 7 and minute 5 render
            // as "07" and "05".
            holder.binding.titleText.text = holder.context.getString(R.string.time_for_one, "%02d".format(it.remHour), "%02d".format(it.remMin))
            holder.binding.endIcon.isSelected = it.isOpen
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReminderViewHolder(
            mAct.applicationContext, DataBindingUtil.inflate(inflater, R.layout.item_reminder, parent, false), model
        )
    }

    class ReminderViewHolder(
        val context: Context, val binding: ReminderCardBinding, _model: ReminderModel
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        val model: ReminderModel = _model

        var bean: ReminderBean? = null

        init {
            // The card's root lies under the row's face, so it takes the clicks on the part a
            // swipe reveals: that deletes the reminder, when a bean is bound and its remType is in
            // 1..4.
            binding.setDeleteListener {
                bean?.takeIf { it.remType in 1..4 }?.let { model.delReminder(it) }
            }

            // The reminder is edited in the select dialog, which starts from the pending reminder.
            binding.setItemHandler {
                // A holder with no bound bean ignores the click.
                val bean = bean ?: return@setItemHandler
                model.pendingReminder = bean
                model.toastState.setValue(true)
            }

            binding.setValueHandler { view ->
                val dBean = bean ?: return@setValueHandler
                // The permission gate runs only while the bean is closed; an open bean goes
                // straight to the toggle below.
                if (!dBean.isOpen) {
                    val isNotify = isNotificationAllowed(view.context)
                    if (!(isNotify && isScheduleAvailable(view.context))) {
                        // The row index is posted so the permission result can be applied to
                        // it; it is -1 if the bean is no longer listed. ReminderAct asks for
                        // the permission when it sees the index.
                        model.changeIndex.setValue(model.reminders.indexOf(dBean))
                        return@setValueHandler
                    }
                }
                for (i in model.reminders.indices) {
                    // The identity check flips only this exact instance, not another bean that
                    // compares equal.
                    model.reminders[i].apply { if (dBean === this) this.isOpen = !dBean.isOpen }
                }
                // bOpen is the new state, read after the flip.
                model.reminderChanged(view.context, dBean, dBean.isOpen)
            }
        }
    }

}
