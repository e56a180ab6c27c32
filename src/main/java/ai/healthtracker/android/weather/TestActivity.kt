/*
 * A test screen whose two buttons each get a click listener built from this activity and an
 * integer code. Its two nested function classes adapt the activity to a (CityLocation) -> Unit.
 * One sends the today weather notification for a location and the other sends the second-day one.
 */
package ai.healthtracker.android.weather

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.sendWeatherSecDayNotification
import ai.healthtracker.android.base.core.sendWeatherTodayNotification
import app.clicks.MultiClickListener
import app.dispatch.DispatchClickListener
import app.model.CityLocation
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import blood.heartrate.bloodsugar.blood.R
import databinding.ActivityTestBinding

class TestActivity : BaseActivity() {

	/**
	 * Inflated lazily with no parent. Each required button lookup throws NullPointerException
	 * naming the missing id's resource name. The root is cast to LinearLayout, so a layout with
	 * any other root type fails with ClassCastException on first access.
	 */
	private val binding: ActivityTestBinding by lazy {
		val view = layoutInflater.inflate(R.layout.activity_test, null, false)
		val btnSec = view.findViewById<Button>(R.id.btn_sec)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_sec))
		val btnToday = view.findViewById<Button>(R.id.btn_today)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_today))
		ActivityTestBinding(
			view as LinearLayout,
			btnSec,
			btnToday
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This first read of binding triggers the inflation, so the buttons below come from the
		// same view tree that is shown.
		setContentView(binding.root)
		DispatchClickListener(this, 21).also {
			binding.btnToday.setOnClickListener(it)
		}
		MultiClickListener(this, 18).also {
			binding.btnSec.setOnClickListener(it)
		}
	}

	/**
	 * The activity is the receiver of sendWeatherTodayNotification, so the notification is sent
	 * with this activity's context.
	 */
	class ActivityEventHandler(private val activity: TestActivity) : (CityLocation) -> Unit {
		override fun invoke(it: CityLocation) {
			activity.sendWeatherTodayNotification(it)
		}
	}

	class ActivityEventListener(private val activity: TestActivity) : (CityLocation) -> Unit {
		override fun invoke(it: CityLocation) {
			activity.sendWeatherSecDayNotification(it)
		}
	}

	companion object {
		const val DEFAULT_STATE = 0

		/** Read by the click dispatchers' cases for this activity. */
		const val DEFAULT_VALUE = 0
	}
}
