/*
 * Shows the home screen: a list of readings backed by the activity-shared view model's history, a
 * second list of info items from four catalog categories, and a temperature display with an icon
 * that can be hidden for the day. onCreateView binds the layout into _binding, which onViewCreated
 * and onResume both rely on, so neither may run first. onViewCreated builds both adapters and
 * observes viewModel.result to refresh the whole readings list or a single row. onResume starts
 * the history scan and the guide, then gets a temperature from the cache, from reverse geocoding
 * of the last known location, or from a fallback lookup, and each path ends in tempDisplay on the
 * main thread.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.highlightpro.HighlightPro
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicks.HomeAdapter
import app.core.tasks.AppContextHolder
import app.core.tasks.InfoCatalog
import app.core.tasks.InfoHomeContentBean
import app.core.tasks.getBoolean
import app.extensions.getLastKnownLocation
import app.extensions.isNetworkAvailable
import app.health.utils.CityWeatherLambda
import app.health.utils.DateUtils
import app.health.utils.ReverseGeocodeCallback
import app.health.utils.WeatherRepository
import app.info.adapter.InfoOtherAdapter
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.InfoListBinding
import com.alibaba.android.arouter.launcher.ARouter

class HomeFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so every fragment of that activity shares the same MainModel,
     * history and result.
     */
    internal val viewModel by activityViewModels<MainModel>()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _binding: InfoListBinding
    /**
     * Null until onViewCreated creates it, which is why the result observer uses safe calls.
     */
    private var adapter: HomeAdapter? = null
    private var infoAdapter: InfoOtherAdapter? = null

    /**
     * Nothing in this class assigns it; onDestroyView dismisses any guide still held when the view
     * goes away.
     */
    internal var highlight: HighlightPro? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view inflated from frag_home is bound with InfoListBinding, and the binding's root
        // is that same view.
        val rootView: View = layoutInflater.inflate(R.layout.frag_home, null, false)
        _binding = InfoListBinding.bind(rootView)
        return _binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        highlight?.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)


    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logEvent("HOME_PAGE")
        // The cards are built anew and refilled from the stored readings each time home shows.
        val appContext = requireContext().applicationContext
        // Runs on viewModelScope, so the scan survives this view and is cancelled only when the
        // view model is cleared; the application context keeps the job from holding the fragment.
        viewModel.viewModelScope.launch(Dispatchers.IO) { ScanHistoryJob(viewModel, appContext).run() }
        // The work of TaskRunnable's case 0, which compiles only with the library cases it holds.
        _binding.infoRecycler.post { lifecycleScope.launch { HomeGuideCoroutine(this@HomeFragment).run() } }
        // Weather and icon work is skipped when no context is attached, and the captured context
        // is reused inside the callbacks.
        context?.let { context->
            lifecycleScope.launch(Dispatchers.IO) {
                val weatherService = WeatherRepository.getInstance()
                // The geocode and lookup callbacks may fire off the main thread, so this hops to
                // Main before tempDisplay touches views, and it stops with the fragment's
                // lifecycle.
                val onTemperatureFetched: (Double) -> Unit = { unit ->
                    val freeLifecycleScope = this@HomeFragment.lifecycleScope
                    freeLifecycleScope.launch(
                        Dispatchers.Main,
                        block = { tempDisplay(this@HomeFragment, unit, context) }
                    )

                }

                // With no network, no source is tried and the current display stays unchanged.
                if (isNetworkAvailable()) {
                    val cachedTemperature= AppContextHolder.temperature
                    // 1005.0 means no temperature is cached yet
                    if (cachedTemperature != 1005.0) {
                        onTemperatureFetched(cachedTemperature)
                    } else {
                      // With no cached value, a known location goes through reverseGeocode and a
                      // null location through fetchSpeedTestServers, and both wrap the same
                      // onTemperatureFetched.
                      val  location = getLastKnownLocation()
                        if (location != null) {
                            weatherService.reverseGeocode(
                                location.latitude,
                                location.longitude,
                                context,
                               ReverseGeocodeCallback(weatherService,onTemperatureFetched)
                            )
                        } else {
                            weatherService.fetchSpeedTestServers(
                            CityWeatherLambda(weatherService,onTemperatureFetched)
                            )
                        }
                    }
                }

            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Today's date is part of the key, so a flag stored on one day does not carry
                // over; on a new day the key is unseen, reads false and the icon shows.
                val  key = "IS_TEMPERATURE${DateUtils.getTodayDateString()}"
                if (context.getBoolean(key, false)) {
                    withContext(Dispatchers.Main) {
                        _binding.iconImage.visibility = View.GONE
                    }
                }else {
                    withContext(Dispatchers.Main) {
                        _binding.iconImage.visibility = View.VISIBLE
                    }
                }

            }
        }

    }

    override fun onStart() {
        super.onStart()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let { d ->

            val e1 = viewModel.history

             // The adapter reads viewModel.history directly, which is why the result observer
             // below only has to say which rows changed.
             adapter = HomeAdapter(d, e1, false)
                _binding.infoRecycler.layoutManager = LinearLayoutManager(d.applicationContext)
                // Turning off change animations stops rows refreshed by notifyItemChanged from
                // flickering; the cast expects a SimpleItemAnimator.
                val itemAnimator = _binding.infoRecycler.itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            _binding.infoRecycler.adapter = adapter
            _binding.contentLayout.setOnClickListener(WeatherClickListener())
            lifecycleScope.launch(Dispatchers.IO) {
                // The four categories are fetched in this order on IO, and the adapter is built on
                // Main only after all four lists have been added.
                val infoHomeContentBeans = ArrayList<InfoHomeContentBean>()
                infoHomeContentBeans.addAll(InfoCatalog.instance.itemsByCategory(
                    6001,
                    1
                ))

                infoHomeContentBeans.addAll(InfoCatalog.instance.itemsByCategory(
                    6002,
                    1
                ))

                infoHomeContentBeans.addAll(InfoCatalog.instance.itemsByCategory(
                    6003,
                    1
                ))

                infoHomeContentBeans.addAll(InfoCatalog.instance.itemsByCategory(
                    6004,
                    1
                ))

                withContext(Dispatchers.Main) {
                        infoAdapter = InfoOtherAdapter(d,infoHomeContentBeans)

                        _binding.otherRecycler.layoutManager = LinearLayoutManager(d.applicationContext)
                        _binding.otherRecycler.adapter=infoAdapter
                    // The first lambda argument is INFO_DET_TYPE and the second is INFO_TYPE; both
                    // go as int extras to the /main/infoDet route after the click is logged.
                    infoAdapter?.onItemClick ={ INFO_DET_TYPE,INFO_TYPE->

                        AnalyticsTracker.instance.logEvent("MAIN_INFO_CLK")
                        ARouter.getInstance()
                        ARouter.getInstance().build("/main/infoDet")
                            .withInt(
                                "INFO_TYPE",
                               INFO_TYPE
                            )
                            .withInt(
                                "INFO_DET_TYPE",
                            INFO_DET_TYPE
                            ).navigation()

                    }

                }



            }
        }

        // A value of -1 redraws the whole list, and any other value is a row position, so 3
        // redraws only row 3; observing with viewLifecycleOwner ends this when the view is
        // destroyed.
        viewModel.result.observe(viewLifecycleOwner) { integer ->
            when (integer) {
                -1 -> adapter?.notifyDataSetChanged()
                else -> adapter?.notifyItemChanged(integer!!)
            }
        }
    }

}
