package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.data.SugarBean
import app.base.BaseFragment2
import app.binding.ItemSugarHistoryBinding
import app.binding.SugarStatsBinding
import app.clicks.MultiClickListener
import app.health.utils.classifySugar
import app.health.utils.dpToPx
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarColor
import app.health.utils.getSugarStateName
import app.health.utils.getSugarTag
import app.health.utils.getSugarUnitValue
import app.tags.SugarTagAdapter
import app.health.utils.sp
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SugarHistoryFragment : BaseFragment2() {
    /**
     * Set in onCreateView, which runs before onViewCreated and bindItems; reading it before that
     * throws an UninitializedPropertyAccessException.
     */
    lateinit var _binding: SugarStatsBinding
    /**
     * Scoped to this fragment, so it is recreated with the fragment, unlike historyViewModel,
     * which is shared with the host activity.
     */
    val dataViewModel: SugarHistoryModel by viewModels()

    val historyViewModel: SugarViewModel by activityViewModels()


    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the event is logged again each time the screen becomes
        // visible, not just on first creation.
        AnalyticsTracker.instance.logEvent("BS_DATA_PAGE")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup when the fragment is not attached to an activity, since every listener below
        // calls requireActivity().
        activity ?: return

        _binding.backIv.setOnClickListener { requireActivity().finish() }
        // Opens the full list (SugarHistoryListFragment in fl_sugar, history mode); Back returns here.
        _binding.setSecondClickListener(MultiClickListener(this, 15))

        // Replaces the whole content area with a blank SugarRecordFragment without adding to the
        // back stack, unlike the row taps in bindItems.
        _binding.setClickListener {
            requireActivity().supportFragmentManager.commit {
                replace(android.R.id.content, SugarRecordFragment())
            }
        }

        // Tied to the view lifecycle: collection stops when the view is destroyed, and each
        // emission rebuilds every history row.
        viewLifecycleOwner.lifecycleScope.launch {
            dataViewModel.historyFlow.collect { sugarBeans ->
                bindItems(sugarBeans)
            }
        }
        // Uses the fragment's own scope rather than the view's, so this job runs until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            InitStatisticsCoroutine(this@SugarHistoryFragment)()
        }

        // With touch and scaling off, the chart only displays data and ignores gestures.
        _binding.lineChart.apply {
            setTouchEnabled(false)
            setScaleEnabled(false)
            legend.a = false
            description.a = false
            axisRight.a = false

            axisLeft.apply {
                t = false
                d = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                a(6f.sp)
                f = Color.parseColor("#1FFFFFFF")
                h = Color.parseColor("#0DFFFFFF")
                j()
                this.s = true
                b((-5f).dpToPx())
                k(5)
            }

            xAxis.apply {
                s = false
                p = 1f
                q = true
                H = 2
                i(0f)
                h(29f)
                p = 1f
                q = true
                F = 30
                k(30)
                t = true
                u = true
                j = Color.parseColor("#0DFFFFFF")
                g()
                f = Color.parseColor("#4DFFFFFF")
                a(6f.sp)
                d = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            // The four offsets are given in dp and converted to pixels, so the chart spacing stays
            // the same across screen densities.
            h(2f.dpToPx(), 16f.dpToPx(), 8f.dpToPx(), 8f.dpToPx())


        }

        _binding.tagRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ItemSpacingDecoration())

            val adapter = SugarTagAdapter(requireContext())
            adapter.listener = ListUpdateHandler(this@SugarHistoryFragment)
            this.adapter = adapter

            // On an empty tag list the view is hidden and the filter update is skipped. Otherwise
            // it is shown, and updateFilter runs 100 ms after submitList.
            viewLifecycleOwner.lifecycleScope.launch {
                dataViewModel.tagsFlow.collect {
                    adapter.submitList(it)
                    if (it.isEmpty()) {
                        visibility = View.GONE
                        return@collect
                    } else {
                        visibility = View.VISIBLE
                    }
                    delay(100)
                    adapter.updateFilter()
                }
            }


        }

    }


    /**
     * Clears the container, then inflates one row per bean straight into historyLl. An empty list
     * leaves the container empty, and the posted width pass then finds nothing to resize.
     */
    internal suspend fun bindItems(beans: List<SugarBean>) {
        _binding.historyLl.removeAllViews()

        var maxWidth = 0
        val viewList = ArrayList<TextView>()
        for (sdb in beans) {
            val vb = ItemSugarHistoryBinding.inflate(LayoutInflater.from(context), _binding.historyLl, true)
            viewList.add(vb.tvValue)
            // The cast depends on the row being attached to historyLl, which gives it the parent's
            // layout params.
            vb.root.layoutParams = (vb.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 8f.dpToPx().toInt()
            }
            // The raw sugar value is first converted by formatSugar, then trimmed to one decimal,
            // so the number shown matches the unit label on the next line.
            vb.tvValue.text =
                formatOneDecimal(formatSugar(requireContext(), sdb.sugar))
            vb.tvUnit.text = getSugarUnitValue(requireContext())

            // The class comes from both value and status; it drives the tag text and the line
            // tint, while the status label uses the raw status.
            classifySugar(sdb.sugar, sdb.status).let {
                vb.tvState.text = getSugarTag(requireContext(), it)
                vb.tvStatus.text = getSugarStateName(requireContext(), sdb.status)
                ViewCompat.setBackgroundTintList(vb.vLine, ColorStateList.valueOf(getSugarColor(requireContext(), it)))
            }
            vb.tvTime.text =
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(sdb.reportTime)
            // Opens the record editor for this bean and adds the transaction to the back stack, so
            // Back returns to this list.
            vb.root.setOnClickListener {
                requireActivity().supportFragmentManager.commit {
                    replace(android.R.id.content, SugarRecordFragment.newInstance(sdb))
                    addToBackStack(null)
                }
            }

        }
        // Posted so it runs after layout, when widths are measured. For example, labels 40, 56 and
        // 48 px wide all become 56 px, which keeps the columns aligned.
        _binding.historyLl.post {
            // give every value label the width of the widest one
            viewList.forEach { maxWidth = maxOf(maxWidth, it.width) }
            viewList.forEach { it.setWidth(maxWidth) }
        }
    }

    /**
     * These overrides only defer to the superclass and add no behaviour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        _binding = SugarStatsBinding.inflate(inflater)
        return _binding.root
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
