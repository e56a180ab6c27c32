package app.extensions

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J20: the spin-wheel entry stays off while its remote config (WheelGameConfig) says so. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.extensions"])
class WheelGameEntryTest {
    @Test
    fun entryStaysHiddenWhileItsConfigIsOff() {
        val entry = FrameLayout(RuntimeEnvironment.getApplication())
        runBlocking { showWheelGameEntry(entry) }
        assertEquals(View.GONE, entry.visibility)
    }
}
