/*
 * Hosts the weather screen as two fragments stacked in weather_root: the weather fragment is shown
 * and the settings fragment is hidden. onCreate reuses fragments the FragmentManager has restored
 * rather than adding a second copy. It then routes unit-index updates from the view model to
 * WeatherActivityStateHandler. Activity results and permission results are forwarded to the
 * weather fragment, so both fragment fields must be assigned in onCreate before any of these
 * callbacks or showFragments run.
 */
package ai.healthtracker.android.weather

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.weather.data.WeatherViewModel
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Route
import databinding.ActivityWeatherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weather.WeatherFragment
import weather.ui.WeatherActivityStateHandler
import weather.ui.initRecordCoroutine
import weather.ui.WeatherSettingsFragment

@Route(path = "/weather/main")
class WeatherActivity : AdActivity() {
	/**
	 * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
	 */
	lateinit var weatherfragment: WeatherFragment
	lateinit var weatherSettingsFragment: WeatherSettingsFragment

	val viewModel: WeatherViewModel by viewModels()

	/**
	 * Inflated with no parent, and the root must be a ConstraintLayout or the cast throws.
	 */
	private val binding: ActivityWeatherBinding by lazy {
		val view = layoutInflater.inflate(R.layout.activity_weather, null, false)
			?: throw NullPointerException("rootView")
		val rootView = view as ConstraintLayout
		ActivityWeatherBinding(rootView)
	}

	/**
	 * Clears isUnitSaving, then shows the weather fragment and hides settings in one transaction;
	 * commit schedules it rather than applying it at once.
	 */
	fun showFragments() {
		viewModel.isUnitSaving = false
		val beginTransaction = supportFragmentManager.beginTransaction()
		beginTransaction.show(weatherfragment)
		beginTransaction.hide(weatherSettingsFragment)
		beginTransaction.commit()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		weatherfragment.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		AnalyticsTracker.instanceLazy.value
			.logEvent("WEA_PAGE")

		viewModel.isUnitLoaded = true
		
		// Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled when the
		// activity is destroyed.
		lifecycleScope.launch(Dispatchers.IO) { initRecordCoroutine(this@WeatherActivity) }
		// After a rotation or process restore the FragmentManager has already re-added the
		// fragments. For example, if both are found here, the transaction below adds nothing and
		// only commits.
		val restoredSettings = supportFragmentManager.fragments.filterIsInstance<WeatherSettingsFragment>().firstOrNull()
		val restoredWeather = supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull()
		weatherSettingsFragment = restoredSettings ?: WeatherSettingsFragment()
		weatherfragment = restoredWeather ?: WeatherFragment()
		supportFragmentManager.beginTransaction().also { beginTransaction ->
			if (restoredSettings == null) beginTransaction.add(R.id.weather_root, weatherSettingsFragment)
			if (restoredWeather == null) beginTransaction.add(R.id.weather_root, weatherfragment)
			beginTransaction.commit()
		}
		val weatherActivityStateHandler = WeatherActivityStateHandler(this)
		// With the activity as owner, the handler gets values only while the activity is at least
		// started, and the observer is removed on destroy.
		viewModel.unitIndexLiveData.observe(this) {
			weatherActivityStateHandler(it)
		}
		// Queued after the add transaction, so the show and hide act on fragments that are already
		// added.
		showFragments()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		weatherfragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	companion object {
		const val DEFAULT_STATE = 0
	}
}
