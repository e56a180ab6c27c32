package ai.healthtracker.android.sugar

import ai.healthtracker.android.base.core.AppDatabase
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.LaunchFlow
import android.app.Application
import android.os.Looper
import androidx.startup.InitializationProvider
import app.sugar.SugarRecordFragment
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ai.healthtracker.android.sugar"])
class SugarActTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        DataCore.getInstance().mDataBase.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            LaunchFlow.showWindows()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun aFastingReadingFromTheHomeCardIsStoredAndOpensItsResult() {
        // The manifest's startup provider sets up WorkManager, which the result schedules on; the
        // system creates it at launch, Robolectric only when asked.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The home card (FunItemViewKt, SugarNavigation) navigates with no extras.
        ARouter.getInstance().build("/sugar/main").navigation(app)
        val act = Robolectric.buildActivity(SugarAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // No reading yet: initBlock shows the record page.
        waitFor { (act.supportFragmentManager.findFragmentById(R.id.fl_sugar) as? SugarRecordFragment)?.isResumed == true }
        val page = act.supportFragmentManager.findFragmentById(R.id.fl_sugar) as SugarRecordFragment
        page.binding.ruler.selectValue(52)
        page.binding.tagLayout.getChildAt(1).performClick() // fasting
        page.binding.actionTv.performClick()
        waitFor { DataCore.getInstance().sugarDao.getAllSugar().isNotEmpty() }
        val row = DataCore.getInstance().sugarDao.getAllSugar().single()
        assertEquals(5.2f, row.sugar, 0.001f)
        assertEquals(1, row.status)
        // The result dialog's animation end hears SugarActBeanCallback: no ad, then the result screen.
        waitFor { act.supportFragmentManager.findFragmentByTag("resultDlg") != null }
        waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val next = shadowOf(act).nextStartedActivity
        assertEquals(row.id, next.getIntExtra("beanId", -1))
        val result = Robolectric.buildActivity(SugarResultAct::class.java, next).setup().get()
        waitFor { result.viewModel.statusLiveData.value == 1 && result.viewModel.rangeLiveData.value == "4.0~5.5" }
    }
}
