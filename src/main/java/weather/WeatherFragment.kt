/*
 * Shows a weather screen with hourly and weekly forecast lists, and runs the chain that finds the
 * user's city and loads its weather. On view creation it fills the lists from the repository's
 * cached days and times, then checks the network and location permission. Offline shows a network
 * dialog; with permission it calls loadCityName; otherwise it goes through
 * requestWeatherPermission. loadCityName turns the last known location into a city by reverse
 * geocoding, or falls back to a network lookup, and both callbacks end in fetchWeatherForCity.
 * Permission outcomes come back through onRequestPermissionsResult or onActivityResult, and both
 * reload the city; a stored "ACCESS_FINE_LOCATION" flag marks an earlier refusal and steers later
 * requests to an explanation dialog or the settings page.
 */
package weather

import app.clicks.MultiClickListener
import app.weather.WeatherHourAdapter
import app.weather.WeatherWeekAdapter
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import blood.heartrate.bloodsugar.blood.R
import com.bumptech.glide.Glide
import app.core.tasks.AppContextHolder
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.WorkScheduler
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import databinding.FragmentWeatherBinding
import app.dialog2.NotificationDialog
import app.dialog2.WeatherNetErrorDialog
import app.dialog2.WeatherPermissionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.dispatch.DispatchClickListener
import app.model.WeatherHour
import app.model.WeatherWeek
import app.health.utils.PermissionUtils
import app.health.utils.WeatherRepository
import app.extensions.getLastKnownLocation
import app.extensions.isNetworkAvailable
import app.weather.data.WeatherViewModel
import weather.ui.DismissLocationDialogLambda
import weather.ui.DismissPermissionDialogLambda
import weather.ui.OpenWifiSettingsLambda
import weather.ui.RequestNotificationPermissionLambda
import weather.ui.RequestPermissionDialogLambda
import weather.ui.ShowThirdTabLambda
import weather.ui.WeatherLoadCallback
import weather.ui.WeatherViewModelLambda
import weather.ui.initHourList

class WeatherFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after the view is gone
     * finds null and its binding?.let blocks do nothing.
     */
    var binding: FragmentWeatherBinding? = null
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches the started state.
     */
    var permissionLauncher: ActivityResultLauncher<Int>? = null
    /**
     * Counts how often handlePermissionState has shown the notification dialog; after the first
     * showing it no longer shows it for this fragment instance.
     */
    private var requestCount = 0
    /**
     * Scoped to the host activity, so the pending flags and unit LiveData are shared with the
     * activity and with its other fragments that use this view model.
     */
    val viewModel: WeatherViewModel by activityViewModels()
    var epsilon: Double = 1.0E-3
    var tolerance: Double = 1.0E-3
    val glideManager = lazy { Glide.with(this) }
    /**
     * Built once per fragment on first use, with its retry and cancel actions wired to this
     * fragment; onViewCreated shows it when offline and onResume dismisses it once the network is
     * back.
     */
    private val networkDialog: WeatherNetErrorDialog by lazy {
        val dialog = WeatherNetErrorDialog()
        dialog.onRetry = OpenWifiSettingsLambda(dialog, this)
        dialog.onCancel = DismissLocationDialogLambda(dialog, this)
        dialog
    }
    /**
     * Shown at most once per fragment by handlePermissionState; its dismiss action goes on to
     * RequestNotificationPermissionLambda and its cancel action to ShowThirdTabLambda.
     */
    private val locationDialog: NotificationDialog by lazy {
        val dialog = NotificationDialog()
        dialog.onDismissAction = RequestNotificationPermissionLambda(this, dialog)
        dialog.onCancelAction = ShowThirdTabLambda(this)
        dialog
    }
    /**
     * Shown by requestWeatherPermission only after a stored refusal, when the system no longer
     * offers a rationale.
     */
    private val permissionDialog: WeatherPermissionDialog by lazy {
        val dialog = WeatherPermissionDialog()
        dialog.onGrant = RequestPermissionDialogLambda(dialog, this)
        dialog.onDeny = DismissPermissionDialogLambda(dialog, this)
        try {
            if (dialog.isAdded) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog
    }

    /**
     * Uses the system prompt unless the stored flag says the user already refused and the system
     * offers no rationale, in which case it opens this app's details page in settings. Example:
     * first call, flag false, so requestPermissions runs; after a denial
     * onRequestPermissionsResult stores true, and once the user chooses "don't ask again" the
     * rationale check returns false, so the next call goes to settings. Both paths use request
     * code 10533, which onActivityResult and onRequestPermissionsResult check.
     */
    suspend fun requestLocationPermission(activity: FragmentActivity) {
        val asked = getBoolean(activity, "ACCESS_FINE_LOCATION", false)
        if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // The user refused for good, so send them to the app's system settings
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", AppContextHolder.context?.packageName, null))
            activity.startActivityForResult(intent, 10533)
            // Only the settings path schedules WorkScheduler's monitor work, passing this
            // activity's class and 17.
            WorkScheduler.scheduleMonitorWork(activity, activity.javaClass, 17)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 10533)
        }
    }

    /**
     * runCatching turns failures such as requireContext on a detached fragment into a failed
     * Result instead of a crash. Named plainly for MultiClickListener's Java call (a Result return
     * would otherwise mangle the JVM name).
     */
    @JvmName("handlePermissionState")
    fun handlePermissionState(): Result<Unit> = runCatching {
        // Branch order matters: the Fahrenheit-pending flag wins over everything, then the
        // notification check. Only an app with notifications off that is online or has location
        // permission, and has not shown the dialog yet, gets it. Example: notifications off,
        // online, requestCount 0, so the count becomes 1 and the dialog shows; the next call in
        // the same state sets 3.
        if (this.viewModel.isFahrenheitPending) {
            this.viewModel.unitIndexLiveData.setValue(1)
        } else if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            // Being offline without location permission skips the dialog.
            if (!isNetworkAvailable() && !PermissionUtils.hasLocationPermission(requireContext())) {
                this.viewModel.unitIndexLiveData.setValue(3)
            } else if (requestCount >= 1) {
                this.viewModel.unitIndexLiveData.setValue(3)
            } else {
                requestCount++
                locationDialog.showSafely(parentFragmentManager)
            }
        } else {
            this.viewModel.unitIndexLiveData.setValue(3)
        }
    }

    /**
     * Runs on the IO dispatcher in the fragment's lifecycleScope, so the work is cancelled when
     * the fragment is destroyed. A known location goes to reverse geocoding and a missing one to a
     * network-based lookup; both callbacks finish in fetchWeatherForCity.
     */
    fun loadCityName() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel
            System.currentTimeMillis()
            val lastKnownLocation = getLastKnownLocation()
            if (lastKnownLocation != null) {
                WeatherRepository.getInstance().reverseGeocode(lastKnownLocation.latitude, lastKnownLocation.longitude, requireContext(), CityNameCallback(this@WeatherFragment))
            } else {
                WeatherRepository.getInstance().fetchSpeedTestServers(NetworkCityCallback(this@WeatherFragment))
            }
        }
    }

    private fun fetchWeatherForCity(
        city: String,
        tag: String
    ) {
        // runCatching drops any exception from starting the request, so a failure here leaves the
        // screen unchanged instead of crashing.
        runCatching {
            // Marks the unit as loaded when the request starts, not when the weather arrives.
            this.viewModel.isUnitLoaded = true
            // The tag, "loc" or "net", tells WeatherLoadCallback which lookup produced the city.
            WeatherRepository.getInstance().fetchCurrentWeather(city, tag, WeatherLoadCallback(this, city, tag))
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun bindHourlyList(
        fragmentWeatherBinding: FragmentWeatherBinding,
        lastWeekWeather: List<WeatherHour>,
        startMark: Boolean,
        selectedEpoch: Long
    ) {
        // A detached fragment has no context or resources, so binding stops here.
        if (!isAdded) {
            return
        }
        // The third argument is a quarter of the screen width left after one item. For a 1080 px
        // screen and a 120 px item width it is (1080 - 120) / 4 = 240.
        val weatherAdapter = WeatherHourAdapter(
            requireContext(),
            lastWeekWeather,
            ((resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.weather_hour_list_item_width)) / 4.0f).toInt(),
            startMark
        )
        // Each unit change rebuilds the hourly list through initHourList on the main thread and
        // refreshes this adapter; the observer is tied to the view lifecycle, so it ends with the
        // view.
        this.viewModel.temperatureUnitLiveData.observe(viewLifecycleOwner) { temperatureUnit ->
            lifecycleScope.launch(Dispatchers.Main) {
                initHourList(this@WeatherFragment, fragmentWeatherBinding)
            }
            weatherAdapter.notifyDataSetChanged()
        }
        val linearLayoutManager = LinearLayoutManager(context)
        // 0 is LinearLayoutManager's horizontal orientation, so the hours scroll sideways.
        linearLayoutManager.setOrientation(0)
        fragmentWeatherBinding.rvWeather.layoutManager = linearLayoutManager
        fragmentWeatherBinding.rvWeather.adapter = weatherAdapter
        if (!startMark) {
            this.viewModel
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindDailyList(
        fragmentWeatherBinding: FragmentWeatherBinding,
        getListOf: List<WeatherWeek>,
        startMark: Boolean
    ) {
        // minOf and maxOf below throw on an empty list, so an empty week must return before
        // reaching them.
        if (getListOf.isEmpty() || !isAdded) {
            return
        }
        // The adapter gets the whole week's range: the lowest minTemp and the highest maxTemp
        // across all days. Example: days of 18–25 and 16–27 give 16 and 27.
        val temperatureAdapter = WeatherWeekAdapter(
            requireContext(),
            getListOf,
            getListOf.minOf { it.minTemp },
            getListOf.maxOf { it.maxTemp },
            startMark
        )
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // 1 is the vertical orientation; nested scrolling is turned off next so that the outer
        // scroll view handles scrolling.
        linearLayoutManager.orientation = 1
        fragmentWeatherBinding.rvWeatherWeek.layoutManager = linearLayoutManager
        fragmentWeatherBinding.rvWeatherWeek.adapter = temperatureAdapter
        fragmentWeatherBinding.rvWeatherWeek.isNestedScrollingEnabled = false
        // Refreshes the weekly rows when the unit changes; this observer is also bound to the view
        // lifecycle.
        this.viewModel.temperatureUnitLiveData.observe(viewLifecycleOwner) { temperatureUnit ->
            temperatureAdapter.notifyDataSetChanged()
        }
        if (!startMark) {
            this.viewModel
        }
    }

    /**
     * Receives the reverse-geocoded city; a found city logs the location-on event and loads
     * weather tagged "loc".
     */
    private class CityNameCallback(private val fragment: WeatherFragment) : (String, String) -> Unit {
        override fun invoke(city: String, source: String) {
            // An empty city name falls back to the network lookup.
            if (city.isNotEmpty()) {
                AnalyticsTracker.instance.logEvent("WEA_LOC_ON")
                this.fragment.fetchWeatherForCity(city, "loc")
            } else {
                WeatherRepository.getInstance().fetchSpeedTestServers(NetworkCityCallback(fragment))
            }
        }
    }

    /**
     * Receives the city from the network lookup; an empty city ends the chain with no weather
     * request and no analytics event.
     */
    private class NetworkCityCallback(private val fragment: WeatherFragment) : (Double, Double, String) -> Unit {
        override fun invoke(lat: Double, lon: Double, city: String) {
            if (city.isNotEmpty()) {
                AnalyticsTracker.instance.logEvent("WEA_LOC_ON")
                this.fragment.fetchWeatherForCity(city, "net")
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reached when the user comes back from the app settings page opened by
        // requestLocationPermission.
        if (requestCode == 10533) {
            val context = context
            // 0 is PERMISSION_GRANTED; a null context counts as not granted.
            val hasLocationPermission = context != null && ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
            if (hasLocationPermission) {
                AnalyticsTracker.instance.logEvent("WEA_LOC_SUC")
            }
            // The city is loaded whether or not permission was granted, since loadCityName falls
            // back to the network lookup when no location is available.
            loadCityName()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(NotificationPermissionContract(requireActivity())) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_weather, container, false)
        val bind = FragmentWeatherBinding.bind(inflate)
        this.binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Answers the system prompt started by requestLocationPermission; 0 in the first result
        // means granted.
        if (requestCode == 10533) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                AnalyticsTracker.instance.logEvent("WEA_LOC_SUC")
            } else {
                // A denial is stored in the "ACCESS_FINE_LOCATION" flag, which later sends
                // requestLocationPermission and requestWeatherPermission away from the system
                // prompt once no rationale is offered.
                lifecycleScope.launch {
                    context?.let {
                        saveBoolean(it, "ACCESS_FINE_LOCATION", true)
                    }
                }
            }
            // Runs after both a grant and a denial, as in onActivityResult.
            loadCityName()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pending flag is cleared before the checks, so this recheck runs once each time the
        // flag is set.
        if (this.viewModel.isCelsiusPending) {
            viewModel.isCelsiusPending = false
            context?.let {
                val network = isNetworkAvailable()
                if (network) {
                    // The network is back, so the offline dialog is taken down if it is showing;
                    // the try keeps a failed dismiss from crashing onResume.
                    val weatherNetErrorDialog = this.networkDialog
                    try {
                        if (weatherNetErrorDialog.isAdded) {
                            weatherNetErrorDialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Without permission, the permission flow starts only when online.
                if (PermissionUtils.hasLocationPermission(it)) {
                    loadCityName()
                } else if (network) {
                    requestWeatherPermission()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears a leftover pending flag in the shared view model so that onResume does not rerun
        // its checks for this new view.
        viewModel.isCelsiusPending = false
        WeatherRepository.getInstance().needsRefresh = true
        val fragmentWeatherBinding: FragmentWeatherBinding? = this.binding
        if (fragmentWeatherBinding != null) {
            // These four items start with their unit text hidden and the no-data string as their
            // content.
            val list = listOf(fragmentWeatherBinding.unitBlock, fragmentWeatherBinding.precipitationItem, fragmentWeatherBinding.visibilityItem, fragmentWeatherBinding.windDirectionItem)
            for (item in list) {
                item.unitTv.setVisibility(8)
                item.contentTv.text = (getString(R.string.view_no_data_single))
            }
        }
        // The lists are first bound from whatever days and times the repository already holds,
        // with startMark true.
        val getDays = WeatherRepository.getInstance().days
        val getTimes = WeatherRepository.getInstance().times
        this.binding?.let {
            bindHourlyList(it, getTimes, true, 0L)
            bindDailyList(it, getDays, true)
        }
        this.binding?.let {
            // Links pull-to-refresh to the scroll view that holds the content.
            it.pullToRefresh.setNestedScrollView(it.scrollView)
            it.pullToRefresh.setOnHeaderRefreshListener {
                // A pull loads the city and its weather again, then hides the header.
                loadCityName()
                it.pullToRefresh.setEnablePullTorefresh(false)
            }
        }
        binding?.let {
            it.ivSetting.setOnClickListener(DispatchClickListener(this@WeatherFragment, 22))
            it.ivBack.setOnClickListener(MultiClickListener(this@WeatherFragment, 19))
        }
        // The back callback is built only here and registered with viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        val callback = lazy(WeatherViewModelLambda(this))
        if (isAdded && activity != null) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback.value)
        }
        if (isAdded && context != null) {
            // Offline: log the popup event and show the network dialog, checking isAdded first
            // because showing a dialog that is already added throws.
            if (!isNetworkAvailable()) {
                AnalyticsTracker.instance.logEvent("WEA_NET_POP")
                try {
                    if (!networkDialog.isAdded) {
                        networkDialog.show(parentFragmentManager, networkDialog.TAG)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AnalyticsTracker.instance.logEvent("WEA_NET_ON")

                // Online: load the city when fine location is granted, otherwise start the
                // permission flow.
                if (PermissionUtils.hasLocationPermission(requireContext())) {
                    loadCityName()
                } else {
                    requestWeatherPermission()
                }
            }
        }
    }

    /**
     * Runs in a new main-thread scope and returns early when the fragment has no activity. Its
     * condition matches requestLocationPermission: after a stored refusal with no rationale it
     * shows permissionDialog instead of going straight to settings. Otherwise it calls
     * requestLocationPermission, which then takes the system-prompt path.
     */
    private fun requestWeatherPermission() {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AnalyticsTracker.instance.logEvent("WEA_LOC_POP")
            val activity = this@WeatherFragment.activity ?: return@launch
            val booleanValue = getBoolean(
                activity,
                "ACCESS_FINE_LOCATION",
                false
            )
            if (booleanValue && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                val dialog = this@WeatherFragment.permissionDialog
                val fragmentManager = parentFragmentManager
                try {
                    if (!dialog.isAdded) {
                        dialog.show(fragmentManager, dialog.TAG)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                requestLocationPermission(activity)
            }
        }
    }

    companion object {
        private val STATE_NONE = 0

        /** Read by the click dispatchers' cases for this fragment. */
        const val INITIAL_VALUE = 0
    }
}
