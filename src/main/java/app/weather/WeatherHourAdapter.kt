/*
 * Binds a list of hourly weather items. Each item gets a fixed width, margins that depend on its
 * position, a time label, an icon loaded with Glide and a temperature label. Position 0 stands for
 * the current hour: it shows the "now" string on a blue background. Icons four positions ahead are
 * preloaded through the same lazily created Glide request builder that loads the visible icons.
 */
package app.weather

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import com.bumptech.glide.Glide
import app.extensions.dpToPx
import app.extensions.tempHandoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.WeatherHour
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class WeatherHourAdapter(
    private val context: Context,
    private val mlist: List<WeatherHour>,
    private val itemWidth: Int,
    private val hideIcon: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first bind and then shared by the preload and the visible icon loads.
     */
    private val requestManager = lazy { Glide.with(context).asDrawable() }

    /**
     * Formats timeLong as 24-hour clock text and is used only when an item has no timeString.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("HH:mm")

    override fun getItemCount(): Int {
        return mlist.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only HourViewHolder, so this cast holds for every row.
        holder as HourViewHolder
        val data = mlist[position]
        holder.itemRoot.layoutParams.apply {
            // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for items
            // attached to a RecyclerView.
            this as ViewGroup.MarginLayoutParams
            width = itemWidth
            // The margins add up between neighbours. Items 3 and 4 are separated by 0 + 15 = 15
            // dp, and two ordinary neighbours by 7 + 7.5 = 14.5 dp.
            when (position) {
                0 -> {
                    marginStart = 0
                    marginEnd = context.dpToPx(7.5f).roundToInt()
                }
                3, 7 -> {
                    marginStart = context.dpToPx(7.5f).roundToInt()
                    marginEnd = 0
                }
                4 -> {
                    marginStart = context.dpToPx(15f).roundToInt()
                    marginEnd = context.dpToPx(7.5f).roundToInt()
                }
                else -> {
                    marginStart = context.dpToPx(7.5f).roundToInt()
                    marginEnd = context.dpToPx(7f).roundToInt()
                }
            }
            // Setting layoutParams again makes the view request a layout pass with the new width
            // and margins.
            holder.itemRoot.layoutParams = this
        }
        // Both branches set the background and the time, because a recycled holder keeps whatever
        // an earlier position gave it.
        if (position == 0) {
            holder.timeText.text = context.getString(R.string.now)
            holder.itemRoot.background = context.getDrawable(R.drawable.shape_weather_item_bg_blue)
        } else {
            holder.itemRoot.background = context.getDrawable(R.drawable.shape_weather_item_bg_white)
            holder.timeText.text = data.timeString ?: timeFormat.format(Date(data.timeLong))
        }

        // Preload the icon a few items ahead
        if (position + 4 < mlist.size) {
            val preloadIndex = position + 4
            requestManager.value.load(mlist[preloadIndex].image).preload()
        }

        // A non-zero resId takes priority over data.image as the icon source.
        if (data.resId != 0) {
            requestManager.value.load(data.resId).into(holder.iconView)
        } else {
            requestManager.value.load(data.image).into(holder.iconView)
        }

        // A preformatted tempString skips tempHandoff. Otherwise toInt truncates the result, so
        // 23.7 shows as "23°". The text is set in a coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            holder.temperatureText.text =
                data.tempString ?: "${tempHandoff(data.temp, context).toInt()}°"
        }

        // INVISIBLE rather than GONE keeps the icon's space, so item height stays the same whether
        // or not icons are shown.
        holder.iconView.visibility = if (hideIcon) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_weather_hour, parent, false)
        return HourViewHolder(view)
    }

    class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemRoot: LinearLayout = view.findViewById(R.id.item_root)
        val timeText: TextView = view.findViewById(R.id.item_time)
        val temperatureText: TextView = view.findViewById(R.id.item_temperature)
        val iconView: ImageView = view.findViewById(R.id.iv_icon)
    }
}
