/*
 * Tests the sound list and player against a local HTTP server that WeatherServer serves from a
 * temporary folder. Before each test, a WAV file is written as sound/rain.mp3 and the server
 * starts on a free port. Its address goes into the "server.url" system property, and every
 * MediaPlayer the app creates is recorded. The tests then cover downloading with progress and
 * looped playback, the ten-minute countdown stopping playback, and a failed download. The failure
 * comes from "calm", which has no file in the served folder.
 */
package ai.healthtracker.android.bloodpressure.sound

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import blood.heartrate.bloodsugar.blood.R
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import weatherserver.WeatherServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundTest {
    /**
     * A fresh temporary root for each test, deleted afterwards, so served files never carry over
     * between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Filled by the create listener; every test expects exactly one player, so a second creation
     * makes single() fail.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun startServer() {
        // The app class is replaced by a plain Application here, so analytics is set up by hand
        // before any screen uses it.
        AnalyticsTracker.instance.init(app)
        File(folder.root, "sound").mkdirs()
        // WAV bytes under an mp3 name; the test only compares them byte for byte with the
        // downloaded copy.
        File(folder.root, "sound/rain.mp3").writeBytes(wav())
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // for the URL.
        server = WeatherServer.start(folder.root, 0)
        System.setProperty("server.url", "http://127.0.0.1:${server.address.port}")
        // Registers media info for the path in cacheDir where the download lands: a duration of
        // 3,600,000 ms (one hour) and no preparation delay, so the shadow player can prepare that
        // file.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(app.cacheDir, "rain.mp3").absolutePath), MediaInfo(3_600_000, 0)
        )
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> players += mediaPlayer }
    }

    @After
    fun stopServer() {
        server.stop(0)
        // Cleared so the next test's server URL, with its own port, is the only one set.
        System.clearProperty("server.url")
    }

    /** One second of 8 kHz, 8-bit mono silence. */
    private fun wav(): ByteArray = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // RIFF header: the chunk size is 36 + 8000, the 44-byte header minus the 8 bytes of "RIFF"
        // and the size itself, plus the data.
        put("RIFF".toByteArray()); putInt(36 + 8000); put("WAVEfmt ".toByteArray())
        // fmt chunk of 16 bytes: PCM (1), one channel, 8000 Hz, byte rate 8000 (8000 × 1 byte),
        // block align 1, 8 bits per sample.
        putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
        put("data".toByteArray()); putInt(8000)
        // 0x80 is the midpoint of unsigned 8-bit PCM, that is silence; the 8000 samples fill the
        // buffer exactly, so array() returns the whole file.
        repeat(8000) { put(0x80.toByte()) }
    }.array()

    /** Opens the player as the list does, noting the download's progress on the ring. */
    private fun openPlayer(intent: Intent, progress: MutableList<Float>): SoundPlayActivity {
        // Registered before the activity is built, so the post-create hook attaches the progress
        // listener before the download can report anything.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                (activity as SoundPlayActivity).binding.progress.onProgressChangeListener = { progress += it }
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return Robolectric.buildActivity(SoundPlayActivity::class.java, intent).setup().get()
    }

    /**
     * Unlike the other helpers, this one runs only tasks already due, without advancing the clock,
     * and fails inside the loop with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `the list shows both sections, a sound downloads with progress and plays in a loop`() {
        val list = Robolectric.buildActivity(SoundListActivity::class.java, Intent(app, SoundListActivity::class.java))
            .setup().get()
        val grid = list.binding.recyclerView
        // Measured and laid out by hand at 1080 × 4000 so that all eight rows become children;
        // otherwise childCount would hold no rows.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        val texts = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
        assertEquals(listOf("Natural sounds", "Rain", "Ocean waves", "Forest", "Stream", "Meditation music", "Calm mind", "Deep sleep"), texts)

        // Two sounds a row under a header as wide as the grid.
        assertEquals(grid.getChildAt(1).top, grid.getChildAt(2).top)
        // The header spans both columns, so it is twice as wide as one sound cell.
        assertEquals(grid.getChildAt(1).width * 2, grid.getChildAt(0).width)

        // Child 1 is the "Rain" cell; its click starts the player, whose intent is then read from
        // the list's shadow.
        grid.getChildAt(1).performClick()
        val intent = shadowOf(list).nextStartedActivity
        val progress = mutableListOf<Float>()
        val player = openPlayer(intent, progress)
        waitFor { player.binding.ivPlay.isEnabled }

        assertEquals("Rain", player.binding.tvTitle.text.toString())
        // The listener saw the ring reach its maximum, meaning the download reported completion.
        assertTrue(progress.contains(player.binding.progress.progressMax))
        assertTrue(File(app.cacheDir, "rain.mp3").readBytes().contentEquals(wav()))
        assertTrue(players.single().isPlaying)
        assertTrue(players.single().isLooping)
        // The countdown starts at ten minutes, well under the one-hour duration set for the file.
        assertEquals("10:00", player.binding.tvTime.text.toString())

        // Paused, then resumed from the cached file.
        player.binding.ivPlay.performClick()
        assertFalse(players.single().isPlaying)
        player.binding.ivPlay.performClick()
        // Lets work posted by the resume click run before playback is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.single().isPlaying)

        // The right button plays the current track again, the left one leaves the player.
        player.binding.ivRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.single().isPlaying)
        player.binding.ivLeft.performClick()
        assertTrue(player.isFinishing)
        list.binding.toolbar.backBtn.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun `the countdown's end stops playback after ten minutes`() {
        val player = openPlayer(Intent(app, SoundPlayActivity::class.java).putExtra("SOUND_ID", "rain"), mutableListOf())
        waitFor { player.binding.ivPlay.isEnabled }

        // Nine minutes of looper time is still inside the countdown; two more cross the ten-minute
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertTrue(players.single().isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertFalse(players.single().isPlaying)
        // The end of the countdown stops the player rather than pausing it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(players.single()).state)
        assertEquals("00:00", player.binding.tvTime.text.toString())
    }

    @Test
    fun `a server error shows the error and keeps the play button off`() {
        // Only rain.mp3 exists in the served folder, so the request for "calm" gets an error
        // response.
        val player = openPlayer(Intent(app, SoundPlayActivity::class.java).putExtra("SOUND_ID", "calm"), mutableListOf())
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.sound_download_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(player.binding.ivPlay.isEnabled)
        // No partial file is left in the cache after the failure.
        assertFalse(File(app.cacheDir, "calm.mp3").exists())
    }
}
