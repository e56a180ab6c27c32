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
import app.clicks.MultiClickListener
import app.dialog2.ClickListener
import app.dispatch.ViewClickHandler
import app.health.utils.PermissionUtils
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
            binding.deleteListener = object : MultiClickListener() {
                override fun handleClick(v: View): Boolean {
                    // Returns true only when a bean is bound and its remType is in 1..4.
                    return bean != null && bean!!.remType in 1..4
                }
            }

            binding.itemHandler = object : ViewClickHandler() {
                override fun handleClickItem(view: View) {
                    // A holder with no bound bean ignores the click.
                    val bean = bean ?: return
                    view.context.launchAct(ReminderEditAct::class.java, android.os.Bundle().apply {
                        putParcelable(AppUtils.EXTRA_COMMON_DATA, bean)
                    })
                }
            }

            binding.valueHandler = object : ClickListener() {
                override fun handleClickItem(view: View) {
                    val dBean = bean ?: return
                    // The permission gate runs only while the bean is open; a closed bean goes
                    // straight to the toggle below.
                    if (dBean.isOpen) {
                        val permissionType: String = when (dBean.remType) {
                            1 -> ReminderAct.HYPERTENSION_REMINDER_PERMISSIONS
                            4 -> ReminderAct.SUGAR_REMINDER_PERMISSIONS
                            else -> ReminderAct.HEARTRATE_REMINDER_PERMISSIONS
                        }
                        val isNotify = PermissionUtils.isNotificationAllowed(view.context)
                        if (!(isNotify && PermissionUtils.isScheduleAvailable(view.context))) {
                            // The row index is posted before leaving so the permission result can
                            // be applied to it; it is -1 if the bean is no longer listed.
                            model.changeIndex.k(model.reminders.indexOf(dBean))
                            view.context.launchAct(NeedPermissionAct::class.java, android.os.Bundle().apply {
                                putString(ReminderAct.EXTRA_PERMISSION_TYPE, permissionType)
                                // Each flag is 1 when that permission is already granted;
                                // scheduling is checked again when the bundle is built.
                                putInt(ReminderAct.EXTRA_NOTIFY_TYPE, if (isNotify) 1 else 0)
                                putInt(ReminderAct.EXTRA_ALARM_TYPE, if (PermissionUtils.isScheduleAvailable(view.context)) 1 else 0)
                            })
                            val actView = view.context.findAct<AppCompatActivity>()
                            actView?.overridePendingTransitionBlock(R.anim.activity_in, R.anim.no_anim)
                            return
                        }
                    }
                    for (i in model.reminders.indices) {
                        // The identity check flips only this exact instance, not another bean that
                        // compares equal.
                        model.reminders[i].apply { if (dBean === this) this.isOpen = !dBean.isOpen }
                    }
                    // bOpen is read after the flip, so it is the negation of the new state.
                    model.reminderChanged(view.context, dBean, !dBean.isOpen)
                }
            }
        }
    }

}
