/*
 * Binds a list of daily forecast rows, each showing a day name, a high and low temperature and a
 * weather icon. The first row gets a blue background and a white progress track, and the other
 * rows get the default drawables. The noData flag is fixed at construction and applies to every
 * row: such rows show placeholder text and hide the icon and value layout. Otherwise the values
 * are filled inside a main-thread coroutine, with temperatures passed through tempHandoff and
 * icons loaded with Glide.
 */
package app.weather

import ai.healthtracker.android.weather.view.WeatherProgress
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import com.bumptech.glide.Glide
import app.extensions.tempHandoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.WeatherWeek

class WeatherWeekAdapter(
    private val context: Context,
    private val mlist: List<WeatherWeek>,
    private val latitude: Double,
    private val longitude: Double,
    private val noData: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created only on first access, which happens only in the branch that has data.
     */
    private val requestManager = lazy { Glide.with(context).asDrawable() }

    override fun getItemCount(): Int {
        return mlist.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only WeekViewHolder, so this cast holds for every row.
        holder as WeekViewHolder
        val data = mlist[position]
        holder.weekNameText.text = data.currentDay
        // Both the row background and the progress track background are set in each branch,
        // because holders are recycled across positions.
        if (position == 0) {
            holder.itemRoot.background = context.getDrawable(R.drawable.shape_weather_week_blue)
            holder.progressView.binding.proBg.background =
                context.getDrawable(R.drawable.shape_week_pro_white)
        } else {
            holder.itemRoot.background = context.getDrawable(R.drawable.shape_weather_week_pro_bg)
            holder.progressView.binding.proBg.background =
                context.getDrawable(R.drawable.ic_weather_progress_bg)
        }
        // When noData is set, the max and min labels show the same placeholder string.
        if (noData) {
            holder.maxTempText.text = context.getString(R.string.view_no_data2)
            holder.minTempText.text = context.getString(R.string.view_no_data2)
            // The icon becomes INVISIBLE so it keeps its space, while the value layout is GONE so
            // the no-data text can take its place.
            holder.weatherIcon.visibility = View.INVISIBLE
            holder.haveDataLayout.visibility = View.GONE
            holder.noDataText.visibility = View.VISIBLE
        } else {
            // Every visibility is set explicitly here too, so a row does not depend on the
            // layout's defaults.
            CoroutineScope(Dispatchers.Main).launch {
                // toInt truncates toward zero, so 23.7 becomes "23°" and -0.5 becomes "0°".
                holder.maxTempText.text = "${tempHandoff(data.maxTemp, context).toInt()}°"
                holder.minTempText.text = "${tempHandoff(data.minTemp, context).toInt()}°"
                requestManager.value.load(data.image).into(holder.weatherIcon)
                holder.weatherIcon.visibility = View.VISIBLE
                holder.haveDataLayout.visibility = View.VISIBLE
                holder.noDataText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_weather_week, parent, false)
        return WeekViewHolder(view)
    }

    class WeekViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val weekNameText: TextView = view.findViewById(R.id.week_name)
        val minTempText: TextView = view.findViewById(R.id.tv_min_temp)
        val maxTempText: TextView = view.findViewById(R.id.tv_max_temp)
        val tempLayout: LinearLayout = view.findViewById(R.id.ll_temp)
        val weatherIcon: ImageView = view.findViewById(R.id.iv_weather)
        val progressView: WeatherProgress = view.findViewById(R.id.weather_progress)
        val noDataText: TextView = view.findViewById(R.id.tv_no)
        val haveDataLayout: FrameLayout = view.findViewById(R.id.fl_have)
        val itemRoot: RelativeLayout = view.findViewById(R.id.item_root)
    }
}
