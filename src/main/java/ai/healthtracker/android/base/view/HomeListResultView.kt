/*
 * Shows a vertical list of result-page home items whose type comes from the androidType XML
 * attribute. The init block inflates a RecyclerView layout, reads the attribute and calls setType.
 * setType loads the item list on an IO coroutine and, if the list is non-empty, switches to the
 * main thread to build a HomeAdapter and attach it. Item clicks log an event and then call this
 * view's onItemClick.
 */
package ai.healthtracker.android.base.view

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerBinding
import blood.heartrate.bloodsugar.blood.R
import app.clicks.HomeAdapter
import app.extensions.getResultHomeBeanList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeListResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding : RecyclerBinding
    internal var homeAdapter : app.clicks.HomeAdapter? = null
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_result_home_list, this, false)
        addView(view)
        binding = RecyclerBinding(view as RecyclerView)
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.HomeListView
        );
        // Without the attribute, the type defaults to 0.
        val type = typedArray.getInt(R.styleable.HomeListView_androidType, 0);
        // The TypedArray is recycled right after its single read.
        typedArray.recycle()
        setType(type)
    }

    //设置的逻辑包上try-catch
    private fun setType(type : Int) {
        // Each call creates a new scope with a SupervisorJob that is not tied to the view's
        // lifecycle, and the Deferred returned by async is ignored.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).async {
            val activity = context ?: return@async
            try {
                //放子thread
                val list = getResultHomeBeanList(activity, type)
                // An empty list leaves the RecyclerView with no adapter or layout manager.
                if (list.isNotEmpty()) {
                    // Adapter and RecyclerView changes have to run on the main thread.
                    withContext(Dispatchers.Main) {
                        homeAdapter = HomeAdapter(context, list, true)
                        // The lambda reads onItemClick at click time, so a handler assigned after
                        // construction is still used.
                        homeAdapter?.onItemClick = {
                            AnalyticsTracker.instance.logEvent("RES_PAGE_FEA_CLK")
                            onItemClick()
                        }
                        binding.recyclerView.layoutManager = LinearLayoutManager(context)
                        binding.recyclerView.adapter = homeAdapter
                    }
                }
            } catch (e: Exception) {
                // Failures while loading or setting up the list are only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Defaults to doing nothing.
     */
    var onItemClick :() -> Unit = {}
}
