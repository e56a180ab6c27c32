/*
 * Settings screen for weather notifications and the temperature unit. onCreateView checks that
 * each required view exists and builds the binding, throwing with the missing view's resource name
 * otherwise. onViewCreated then wires the back button, the notification toggle and, through
 * StoreApiExtensions.execute, the unit switch. The notification choice is the stored boolean
 * CAN_SEND_WEATHER_NOTI, shown as remCheck's selected state; without network the toggle reads as
 * off, and a tap opens settingsLauncher instead. The unit choice lives as pending flags on the
 * activity-scoped WeatherViewModel.
 */
package weather.ui

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.AppToolbar
import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import app.weather.data.WeatherViewModel
import blood.heartrate.bloodsugar.blood.R
import databinding.FragmentWeatherSettingsBinding
import kotlinx.coroutines.launch
import app.health.utils.NetworkMonitor

class WeatherSettingsFragment : Fragment() {

    companion object {
        /**
         * Input given to settingsLauncher when the toggle is tapped offline.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only when onCreateView found every view; onResume and onViewCreated skip their work
     * while it is null.
     */
    var binding: FragmentWeatherSettingsBinding? = null

    /**
     * Scoped to the activity, so the pending-unit and saving flags are shared with the activity's
     * handler and other fragments.
     */
    val viewModel: WeatherViewModel by activityViewModels()

    /**
     * Registered in onCreate because result launchers must be registered before the fragment
     * starts; its result handler does nothing.
     */
    var settingsLauncher: ActivityResultLauncher<Int>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        settingsLauncher = registerForActivityResult(NotificationPermissionContract(requireActivity())) { }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_weather_settings, viewGroup, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.fl_switch
        // Each step moves missingId to the next view before looking it up, so a null at any depth
        // reports that view's id. ic_icon and test_btn are only checked for presence and are not
        // kept in the binding.
        val flSwitch: LinearLayout? = view.findViewById(R.id.fl_switch)
        if (flSwitch != null) {
            missingId = R.id.ic_icon
            val icIcon: ImageView? = view.findViewById(R.id.ic_icon)
            if (icIcon != null) {
                missingId = R.id.rem_check
                val remCheck: ImageView? = view.findViewById(R.id.rem_check)
                if (remCheck != null) {
                    missingId = R.id.rl_switch_keep
                    val rlSwitchKeep: LinearLayout? = view.findViewById(R.id.rl_switch_keep)
                    if (rlSwitchKeep != null) {
                        missingId = R.id.temperature_unit_switch_view
                        val temperatureUnitSwitchView: WeatherTemperatureUnitSwitchView? = view.findViewById(R.id.temperature_unit_switch_view)
                        if (temperatureUnitSwitchView != null) {
                            missingId = R.id.test_btn
                            val testBtn: Button? = view.findViewById(R.id.test_btn)
                            if (testBtn != null) {
                                missingId = R.id.tool_bar
                                val toolBar: AppToolbar? = view.findViewById(R.id.tool_bar)
                                if (toolBar != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    binding = FragmentWeatherSettingsBinding(view as LinearLayout, remCheck, rlSwitchKeep, temperatureUnitSwitchView, toolBar)
                                    return view
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Refreshes the toggle on every resume: it is forced off with no network, otherwise it shows
     * the stored value, which defaults to true when nothing has been saved.
     */
    override fun onResume() {
        super.onResume()
        val binding = this.binding
        if (binding != null) {
            val activity = this.activity
            if (activity != null) {
                lifecycleScope.launch {
                    if (!NetworkMonitor(activity).isNetworkAvailable()) {
                        binding.remCheck.setSelected(false)
                        return@launch
                    }
                    binding.remCheck.setSelected(getBoolean(activity, "CAN_SEND_WEATHER_NOTI", true))
                    // Logged on every resume with network, whatever the stored value is.
                    AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "WEA_NOTI_ON", null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        if (binding != null) {
            val unitSwitchView = binding.temperatureUnitSwitchView
            unitSwitchView.setVisibility(View.VISIBLE)
            val activity = this.activity
            if (activity != null) {
                lifecycleScope.launch {
                    val switchView = unitSwitchView
                    val fragment = this@WeatherSettingsFragment
                    // execute first runs onSuccess below, which sets the switch to the pending
                    // unit and attaches the analytics listener, then chains that listener after
                    // the saving handler.
                    StoreApiExtensions.execute(
                        object : ApiCallbackCoroutine<Any?>() {
                            override suspend fun onSuccess() {
                                // The switch's on position stands for Fahrenheit pending.
                                if (viewModel.isFahrenheitPending) {
                                    switchView.on()
                                } else {
                                    switchView.off()
                                }
                                // A change sets the two pending flags to opposite values. While
                                // isUnitSaving is true, the change logs TEMP_SAVE and clears the
                                // flag instead of logging TEMP_C_MODE or TEMP_F_MODE.
                                switchView.setSwitchUnitCallback { isCelsius ->
                                    viewModel.isFahrenheitPending = !isCelsius
                                    viewModel.isCelsiusPending = isCelsius
                                    if (viewModel.isUnitSaving) {
                                        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "TEMP_SAVE", null)
                                        viewModel.isUnitSaving = false
                                        return@setSwitchUnitCallback
                                    }
                                    if (isCelsius) {
                                        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "TEMP_C_MODE", null)
                                    } else {
                                        AnalyticsTracker.logEvent(AnalyticsTracker.AnalyticsTrackerHolder.getInstance(), "TEMP_F_MODE", null)
                                    }
                                }
                            }
                        },
                        activity,
                        null,
                        fragment
                    )
                }
            }
            // When no back callback is enabled, the tap finishes the activity instead.
            binding.toolBar.backBtn.setOnClickListener {
                // If any enabled back callback exists, this tap is dispatched to it.
                if (requireActivity().onBackPressedDispatcher.hasEnabledCallbacks()) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    requireActivity().finish()
                }
            }
            binding.rlSwitchKeep.setVisibility(View.VISIBLE)
            // With no network, the tap opens settingsLauncher and leaves the toggle as it is.
            // Otherwise it flips remCheck at once and saves the new value in a coroutine.
            binding.rlSwitchKeep.setOnClickListener {
                val context = requireActivity()
                if (!NetworkMonitor(context).isNetworkAvailable()) {
                    settingsLauncher?.launch(DEFAULT_VALUE)
                    return@setOnClickListener
                }
                val enabled = !binding.remCheck.isSelected
                binding.remCheck.setSelected(enabled)
                lifecycleScope.launch {
                    saveBoolean(context, "CAN_SEND_WEATHER_NOTI", enabled)
                }
            }
        }
    }
}

/**
 * The settings screen's step over the unit switch, run by [StoreApiExtensions.execute].
 */
abstract class ApiCallbackCoroutine<T> {
    abstract suspend fun onSuccess()
}

object StoreApiExtensions {
    /**
     * Runs [callback] over the fragment's unit switch (pending unit and its listener), then shows
     * the stored unit and attaches the handler that saves a change. A switch then runs the saving
     * handler first and the callback's listener after it.
     */
    suspend fun execute(callback: ApiCallbackCoroutine<Any?>, activity: FragmentActivity, tag: Any?, fragment: WeatherSettingsFragment) {
        // Returns without running the callback when the binding or switch view is gone.
        val view = fragment.binding?.temperatureUnitSwitchView ?: return
        callback.onSuccess()
        // Captured before temperatureUnitSwitch runs, so the listener set by onSuccess is not lost
        // when the handler is replaced.
        val listener = view.switchBlock
        temperatureUnitSwitch(view, activity, fragment)
        val saving = view.switchBlock
        // The identity check keeps the same block from running twice when temperatureUnitSwitch
        // left the earlier listener in place.
        view.switchBlock = {
            if (saving !== listener) saving?.invoke(it)
            listener?.invoke(it)
        }
    }
}
