/*
 * Lists every stored sugar record, oldest reportTime first, and opens a SugarRecordFragment for a
 * tapped one. onCreateView inflates the layout and builds the binding by hand, throwing if any
 * required view is absent. onViewCreated then loads all records on the IO dispatcher and posts
 * them to a LiveData, whose observer sorts them and installs a fresh adapter. A tap replaces the
 * fl_sugar container with the record screen and keeps this list on the back stack. Other clicks go
 * to dispatcher objects with codes 20 and 23.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagListBinding
import app.core.tasks.AllSugarsLoader
import app.dispatch.ClickListener
import app.dispatch.ViewClickHandler
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SugarHistoryListFragment : Fragment() {
    private lateinit var binding: TagListBinding
    val viewModel by activityViewModels<SugarViewModel>()
    private val sugarListLiveData = MutableLiveData<MutableList<SugarBean>>()
    private var adapter: SugarHistoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent, so layout params from a container are not applied
        // to the root.
        val rootView = inflater.inflate(R.layout.frag_sugar_history_list, null, false)
        // missingId always holds the id of the view being checked next, so the exception below
        // names the first view that was not found.
        var missingId = R.id.back_iv
        val backButton = rootView.findViewById<ImageView>(R.id.back_iv)
        if (backButton != null) {
            missingId = R.id.btn_add
            val btnAdd = rootView.findViewById<TextView>(R.id.btn_add)
            if (btnAdd != null) {
                missingId = R.id.delete_iv
                if (rootView.findViewById<ImageView>(R.id.delete_iv) != null) {
                    missingId = R.id.history_rv
                    val historyRv = rootView.findViewById<RecyclerView>(R.id.history_rv)
                    if (historyRv != null) {
                        missingId = R.id.title_tv
                        if (rootView.findViewById<TextView>(R.id.title_tv) != null) {
                            missingId = R.id.tool_bar
                            if (rootView.findViewById<LinearLayout>(R.id.tool_bar) != null) {
                                binding = TagListBinding(
                                    rootView as LinearLayout, backButton, btnAdd, historyRv
                                )
                                return rootView
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // Reached only when one of the six lookups returns null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconIv.setOnClickListener(ClickListener(this, 20))

        // The load reruns each time the view is created, for example after returning from the
        // record screen.
        lifecycleScope.launch(Dispatchers.IO) {
            val allSugars = withContext(Dispatchers.IO) {
                AllSugarsLoader(DataCore.getInstance())()
            }
            if (allSugars != null) {
                // Still on the IO dispatcher here, so the value has to be posted
                sugarListLiveData.postValue(allSugars.toMutableList())
            }
        }
        // The LiveData belongs to the fragment rather than its view, so a recreated view first
        // gets the previous list and then the newly loaded one.
        sugarListLiveData.observe(viewLifecycleOwner) { list: MutableList<SugarBean> ->
            list.sortWith(ReportTimeComparator())
            context?.let {
                adapter = SugarHistoryAdapter(
                    it, list
                )
                binding.tagRv.layoutManager = LinearLayoutManager(getContext())
                // The observer can fire more than once for the same view, and this check stops the
                // 8 dp spacing from being added twice.
                if (binding.tagRv.itemDecorationCount == 0) {
                    binding.tagRv.addItemDecoration(SpacingItemDecoration())
                }
                binding.tagRv.adapter = adapter
                adapter?.setOnItemClickListener { sugarBean: SugarBean ->
                    val fragmentTransaction = parentFragmentManager.beginTransaction()
                    fragmentTransaction.replace(
                        R.id.fl_sugar,
                        SugarRecordFragment().apply {
                            // The record id travels to the record screen under the HISTORY_ID key.
                            arguments = Bundle().apply { putInt("HISTORY_ID", sugarBean.id) }
                        }
                    )
                    // Putting the transaction on the back stack lets Back return to this list.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
        binding.titleTv.setOnClickListener(ViewClickHandler(this, 23))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
