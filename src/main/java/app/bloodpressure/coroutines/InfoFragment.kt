/*
 * Builds the info page: onCreateView inflates the layout and must run first, because onViewCreated
 * reads the binding it sets. onViewCreated takes the blocks from InfoCatalog, shows them through
 * HomeInfoAdapter in a vertical RecyclerView and wires the adapter's click callbacks. Title and
 * sub-item clicks both go through openInfo, which logs an analytics event once per firstVisit flag
 * and then navigates with ARouter to either the title page or the detail page.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.tasks.InfoCatalog
import app.info.adapter.HomeInfoAdapter
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import layouts.ScrollListBinding

//信息页fragment
class InfoFragment : Fragment() {
    /**
     * Cleared only by openInfo. While it is true, the next click logs INFO_PAGE_BT and clears it,
     * so the event is logged once for each time it is set true.
     */
    var firstVisit = false
    private var adapter: HomeInfoAdapter? = null
    private lateinit var _binding: ScrollListBinding

    /**
     * For a title (isTitle true), only infoType is sent to /main/infoTitle and infoDetType is
     * ignored. Otherwise both values go to /main/infoDet; for example, infoType 3 and infoDetType
     * 5 send INFO_TYPE=3 and INFO_DET_TYPE=5.
     */
    private fun openInfo(infoType: Int, infoDetType: Int, isTitle: Boolean) {
        if (firstVisit) {
            firstVisit = false
            AnalyticsTracker.instance.logEvent("INFO_PAGE_BT")
        }

        if (isTitle) {
            ARouter.getInstance().build("/main/infoTitle").withInt("INFO_TYPE", infoType).navigation()
        } else {
            ARouter.getInstance().build("/main/infoDet").withInt("INFO_TYPE", infoType).withInt("INFO_DET_TYPE", infoDetType).navigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is lateinit and is only assigned here, so reading it before onCreateView has
        // run throws.
        _binding = DataBindingUtil.b(inflater, R.layout.frag_info, container, null) as ScrollListBinding
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not an AppCompatActivity or the catalog has no blocks, setup stops here:
        // the recycler gets no adapter and the scroll listener below is never set.
        val ctx = activity as? AppCompatActivity ?: return
        val blocks = InfoCatalog.instance.blocks ?: return

        adapter = HomeInfoAdapter(ctx, blocks)

        _binding.infoRecycler.layoutManager = LinearLayoutManager(ctx.applicationContext)
        _binding.infoRecycler.adapter = adapter

        // Title clicks pass DEFAULT_INT as the detail type, which openInfo does not use for
        // titles.
        adapter?.onTitleClick = { infoType -> openInfo(infoType, DEFAULT_INT, true) }
        // The adapter hands over the detail type first, so the arguments are swapped into
        // openInfo's (infoType, infoDetType) order.
        adapter?.onSubClick = { infoDetType, infoType -> openInfo(infoType, infoDetType, false) }

        //scroll viewRegion 滚动监听器
        _binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
