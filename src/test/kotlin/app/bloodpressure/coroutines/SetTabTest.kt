/*
 * Checks the settings tab of MainAct. One test writes age and sex into the user DataStore and a
 * weight row into DataCore, then waits for the tab's title, subtitle and detail texts. The other
 * taps the privacy row and checks that WebAct loads the URL carried in the intent. Both find the
 * tab's view through its fragment tag, the id item_set as a string. They poll with waitFor because
 * the texts and the row's listener arrive asynchronously.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.activity.WebAct
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.bloodpressure.MainAct
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.core.tasks.getUserStore
import app.extensions.getUserSexText
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["state"])
class SetTabTest {
    /**
     * Polls for up to 5 s, idling the main looper between checks, then asserts once more.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun settingsTabShowsStoredAgeSexAndWeight() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // The values are written after setup, so the texts only match if the tab reads the store
        // when it is opened or follows its changes.
        runBlocking {
            getUserStore(main).edit {
                // Sex 1 is checked against whatever label getUserSexText gives for 1, not a fixed
                // string.
                it[intPreferencesKey("USER_INFO_AGE")] = 42
                it[intPreferencesKey("USER_INFO_SEX")] = 1
            }
        }
        val now = System.currentTimeMillis()
        // A 70f weight shows as "70.0"; startsWith allows a unit or more text after it.
        DataCore.instance.bmiRecordDao.insert(BMIRecord(weight = 70f, recordTime = now, timestamp = now))
        main.findViewById<View>(R.id.item_set)!!.performClick()
        // frag_home has a title_text too: look inside the settings tab.
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.item_set.toString())!!.requireView()
        val age = main.getString(R.string.age) + ": 42"
        waitFor { tab.findViewById<TextView>(R.id.title_text)!!.text.toString() == age }
        assertEquals(main.getString(R.string.gender) + ": " + main.getUserSexText(1), tab.findViewById<TextView>(R.id.subtitle_text)!!.text.toString())
        waitFor { tab.findViewById<TextView>(R.id.detail_text)!!.text.toString().startsWith(main.getString(R.string.weight) + ": 70.0") }
    }

    @Test
    // A sandbox of its own: ARouter keeps the application of the first test that navigates.
    @Config(instrumentedPackages = ["state", "layouts"])
    fun privacyItemOpensTheWebPageWithItsAddress() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        main.findViewById<View>(R.id.item_set)!!.performClick()
        val tab = main.supportFragmentManager.findFragmentByTag(R.id.item_set.toString())!!.requireView()
        // Clicking before the listener is set would start nothing.
        waitFor { tab.findViewById<View>(R.id.privacy_row)!!.hasOnClickListeners() }
        tab.findViewById<View>(R.id.privacy_row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(WebAct::class.java.name, intent.component!!.className)
        // The recorded intent is handed to a freshly built WebAct, so its web_url extra must be
        // what the WebView loads. lastLoadedUrl is Robolectric's record of that load.
        val web = Robolectric.buildActivity(WebAct::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("web_url"), shadowOf(web.findViewById<WebView>(R.id.wb_content)).lastLoadedUrl)
    }
}
