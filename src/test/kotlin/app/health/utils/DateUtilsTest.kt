/*
 * Checks how formatDuration picks the unit for a time since, in milliseconds. A unit only gives
 * way to the next one once the duration is above its bound.
 */
package app.health.utils

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val minute = 60 * 1000L
    private val hour = 60 * minute
    private val day = 24 * hour

    @Test
    fun `time since picks minutes, hours, days or years with strict bounds`() {
        // Zero still shows as one minute.
        assertEquals("1 min ago", formatDuration(context, 0))
        assertEquals("1 min ago", formatDuration(context, minute))
        // Exactly one hour stays in minutes, and exactly one day stays in hours.
        assertEquals("60 min ago", formatDuration(context, hour))
        // The five extra minutes are dropped, leaving whole hours.
        assertEquals("3 hours ago", formatDuration(context, 3 * hour + 5 * minute))
        assertEquals("24 hours ago", formatDuration(context, day))
        assertEquals("2 days ago", formatDuration(context, 2 * day + hour))
        // 361 days already counts as one year.
        assertEquals("1 years ago", formatDuration(context, 361 * day))
    }
}
