/*
 * Plays one sound on a loop for a ten-minute session, with a countdown and a progress bar.
 * onCreate reads the SOUND_ID extra and launches prepareAndPlay. prepareAndPlay resets the player
 * and fills the screen from SoundRepository. It then either prepares the cached file and calls
 * startPlayback, or hands download listeners to downloadAudio on the IO dispatcher. startPlayback
 * starts the player and a coroutine that lowers remainingMillis once a second. The pause and
 * replay buttons go back through prepareAndPlay, and onDestroy releases the player, cancels the
 * ticker and logs seconds spent on the page.
 */
package ai.healthtracker.android.bloodpressure.sound

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import blood.heartrate.bloodsugar.blood.R
import blood.heartrate.bloodsugar.blood.databinding.ActivitySoundPlayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import soundplay.CompletionListener
import soundplay.DownloadCompleteListener
import soundplay.DownloadErrorListener
import soundplay.DownloadProgressListener
import sounds.SoundRepository
import java.io.File

class SoundPlayActivity : BaseActivity() {

    lateinit var binding: ActivitySoundPlayBinding
    private lateinit var mediaPlayer: MediaPlayer
    private val TAG = "SoundPlayActivityLogTag"

    private val TICK_INTERVAL_MS = 1000L// 1 second
    private val TOTAL_DURATION_MS = 10 * 60 * 1000L  // 10 minutes

    /**
     * Counts down from TOTAL_DURATION_MS by TICK_INTERVAL_MS per tick. prepareAndPlay resets it to
     * the full ten minutes, so pausing and playing again restarts the session rather than resuming
     * it.
     */
    private var remainingMillis = TOTAL_DURATION_MS

    private var playbackJob: Job? = null

    /**
     * Gates startPlayback. It is set true only after prepare() returns without throwing.
     */
    private var isPrepared = false

    private var startTime: Long = 0
    private var soundId: String = ""

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsTracker.instance.logEvent("SOUNDS_PAGE_RT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        AnalyticsTracker.instance.logEvent("SOUNDS_PAGE")
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivitySoundPlayBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.ivBack.setOnClickListener {

            finish()
        }

        // A missing extra becomes an empty string, and then nothing is loaded or played.
        val soundId = intent.getStringExtra("SOUND_ID") ?: ""
        this.soundId = soundId

        if (soundId.isNotEmpty()) {
            lifecycleScope.launch {
                prepareAndPlay(soundId)
            }
        }
    }

    private suspend fun prepareAndPlay(soundId: String) {
        // ⭐ 只 reset，不 release
        if (::mediaPlayer.isInitialized) {
            // reset() puts the existing player back into the idle state, which setDataSource in
            // prepareMediaPlayer needs before it can take a file again.
            mediaPlayer.reset()
        }

        remainingMillis = TOTAL_DURATION_MS

        // Stops an earlier ticker so it cannot keep lowering the freshly reset remainingMillis.
        playbackJob?.cancel()

        // If no repository item matches, the title, time and progress views are left as they were,
        // but the file lookup below still runs.
        SoundRepository.list.firstOrNull { it.id == soundId }?.let { item ->
            binding.tvTitle.text = item.title
            binding.tvTips.text = item.description
            binding.ivBg.setImageResource(item.iconRes)

            binding.tvTime.text = formatTime(TOTAL_DURATION_MS)
            binding.progress.progressMax = TOTAL_DURATION_MS.toFloat()
            binding.progress.progress = 0f
            // Stays disabled until startPlayback succeeds.
            binding.ivPlay.isEnabled = false
        }

        // Uses the same cache name that saveAudioFile renames its finished download to.
        val audioFile = File(cacheDir, "${soundId}.mp3")
        if (audioFile.exists()) {
            val filePath = audioFile.absolutePath
            prepareMediaPlayer(filePath)
            startPlayback()
        } else {
            val downloadProgressListener = DownloadProgressListener(this)
            val downloadCompleteListener = DownloadCompleteListener(this, soundId)
            val downloadErrorListener = DownloadErrorListener(this)
            // prepareAndPlay suspends here until downloadAudio returns, so the button listeners
            // below are only set after that.
            withContext(Dispatchers.IO) {
                downloadAudio(
                    this@SoundPlayActivity,
                    soudnId = soundId,
                    downloadProgressListener = downloadProgressListener,
                    downloadErrorListener = downloadErrorListener,
                    downloadCompleteListener = downloadCompleteListener
                )
            }
        }

        binding.ivLeft.setOnClickListener {
            AnalyticsTracker.instance.logEvent("BTN_BACK")
            finish()
        }

        // Restarts the current sound from the beginning of the session.
        binding.ivRight.setOnClickListener {
            lifecycleScope.launch { prepareAndPlay(this@SoundPlayActivity.soundId) }
        }
    }

    fun prepareMediaPlayer(filePath: String) {
        if (!::mediaPlayer.isInitialized) {
            mediaPlayer = MediaPlayer()
        }
        // Cleared before each attempt, so a failed prepare leaves playback blocked.
        isPrepared = false
        try {
            mediaPlayer.apply {
                setDataSource(filePath)
                prepare()
                isPrepared = true
                isLooping = true

                setOnCompletionListener(CompletionListener(this@SoundPlayActivity))
            }
        } catch (e: Exception) {
            // A bad path or data source is only printed; isPrepared stays false and startPlayback
            // returns early.
            e.printStackTrace()
        }
    }

    fun startPlayback() {
        if (!isPrepared) return
        // ⭐ 更新 UI（关键）
        binding.ivPlay.isEnabled = true
        binding.ivPlay.setImageResource(R.drawable.ic_sound_pause)
        // The pause handler pauses the player and stops the ticker. It then swaps in a play
        // handler that runs prepareAndPlay, which resets the player and remainingMillis.
        binding.ivPlay.setOnClickListener {
            AnalyticsTracker.instance.logEvent("SOUNDS_PAGE_PAUSE")
            mediaPlayer.pause()
            playbackJob?.cancel()
            binding.ivPlay.setImageResource(R.drawable.ic_sound_play)
            binding.ivPlay.setOnClickListener { lifecycleScope.launch { prepareAndPlay(soundId) } }
        }

        playbackJob?.cancel()

        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()

            // MainScope is not tied to the activity lifecycle; onDestroy cancels this job through
            // playbackJob.
            playbackJob = MainScope().launch {

                // Example: starting at 600000, the first tick shows 10:00 with progress 0. After
                // 600 ticks the value is 0 and shows 00:00. One more decrement gives -1000, which
                // ends the loop.
                while (mediaPlayer.isPlaying && remainingMillis >= 0) {
                    withContext(Dispatchers.Main) {
                        binding.tvTime.text = formatTime(remainingMillis)
                        // Progress is the elapsed time, so 30 ticks in it is 600000 - 570000 =
                        // 30000.
                        binding.progress.progress = TOTAL_DURATION_MS - remainingMillis.toFloat()
                    }
                    delay(TICK_INTERVAL_MS)
                    remainingMillis -= TICK_INTERVAL_MS
                }

                // True only when the countdown ran out. When the loop ends because the player was
                // paused, nothing here runs.
                if (remainingMillis < 0) {
                    AnalyticsTracker.instance.logEvent("SOUNDS_PAGE_COM")
                    mediaPlayer.stop()
                    binding.ivPlay.setImageResource(R.drawable.ic_sound_play)
                    binding.ivPlay.setOnClickListener { lifecycleScope.launch { prepareAndPlay(soundId) } }
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        // Example: 65000 ms is 65 s, which formats as "01:05"; 600000 ms gives "10:00".
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun resetPlayAnimation() {
        binding.ivPlay.run {
            cancelAnimation()
            clearAnimation()
        }
    }

    fun saveAudioFile(responseBody: ResponseBody, soundId: String): Result<String> {
        return responseBody.use {
            // The body is written to a temp name first, so a half-written file never has the name
            // that prepareAndPlay checks with exists().
            val tempFile = File(cacheDir, "${soundId}.mp3.temp")

            tempFile.sink().buffer().use { sink ->
                sink.writeAll(responseBody.source())
            }
            val audioFile = File(cacheDir, "${soundId}.mp3")
            // A failed rename returns a failure instead of throwing; the sink is closed before the
            // rename, and use() closes the response body.
            if (tempFile.renameTo(File(cacheDir, "${soundId}.mp3"))) {
                Result.success(audioFile.absolutePath)
            } else {
                Result.failure(Exception("audio rename failed"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        playbackJob?.cancel()
        // startTime is set in onCreate, so a zero value means the session start was never
        // recorded.
        if (startTime > 0) {
            val endTime = System.currentTimeMillis()
            // Example: 90500 ms on the page logs "90".
            val time = (endTime - startTime) / 1000 // 秒
            AnalyticsTracker.instance.logEvent(
                "SOUNDS_PAGE_TIME",
                payload = time.toString()
            )
        }
    }

}
