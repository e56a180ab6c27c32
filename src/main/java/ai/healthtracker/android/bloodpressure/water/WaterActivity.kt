/*
 * Runs the water tracking screen. While the activity is started it collects three view model
 * flows: the amount feeds the wave view through nested collectors, the cup size feeds a label, and
 * each event opens a goal dialog. Buttons change the cup size directly, through
 * WaterClickListener, or through a selection dialog whose callback is WaterSelectedHandler. A base
 * wave level is computed once the wave view and the increase button both have laid-out sizes,
 * waiting for layout when needed. Each onStart logs a page event and launches resetWaterIfNewDay.
 */
package ai.healthtracker.android.bloodpressure.water

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.doOnNextLayout
import androidx.core.view.marginBottom
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog4.GoalReachedDialog
import app.dialog4.WaterSelectDialog
import kotlinx.coroutines.launch
import layouts.ActivityWaterBinding
import tasks.resetWaterIfNewDay
import ui.WaterClickListener
import water.ui.MultiCallback
import water.ui.WaterFractionCollector
import water.ui.WaterTextCollector
import app.util2.DataHolder
import app.water.WaterViewModel
import app.water.WaterViewModelFactory
import app.water.decreaseSelectedWater

@Route(path = "/water/main")
class WaterActivity : BaseActivity() {
    /**
     * Public so WaterSelectedHandler can update it through the activity. Created lazily on first
     * access by a factory that wraps DataHolder over the application context.
     */
    val viewModel: WaterViewModel by viewModels {
        WaterViewModelFactory(DataHolder(applicationContext))
    }

    lateinit var binding: ActivityWaterBinding
    /**
     * Last base level written by the layout code, as a fraction of the wave view's height.
     */
    var waveProgress = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        binding = ActivityWaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts, so
            // views are not updated in the background. Each flow gets its own launch because
            // collect suspends, and one flow would otherwise block the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect the view model's flows
                launch {
                    // The inner collector's lambda sets the wave view's progress from any Number
                    // it receives. Both collectors also get the activity.
                    viewModel.waterAmount
                        .collect(WaterTextCollector(
                            WaterFractionCollector<Number>(
                                { binding.waveView.setProgress(it.toFloat()) },
                                this@WaterActivity
                            ),
                            this@WaterActivity
                        ))

                }
                launch {
                    viewModel.selectedWater
                        .collect { amount -> binding.selectedWaterTv.text = "${amount}ml" }

                }
                launch {
                    // The emitted value is ignored. Each event builds and shows a new
                    // GoalReachedDialog.
                    viewModel.eventFlow
                        .collect { signal ->
                            val dialog = GoalReachedDialog()
                            dialog.callback = DismissDialogAction
                            // show throws IllegalStateException once the activity has saved its
                            // state. The failure is swallowed, so that dialog is skipped.
                            runCatching {
                                dialog.show(supportFragmentManager, dialog.dialogTag)
                            }
                        }

                }
            }
        }

        binding.increaseBtn.setOnClickListener(WaterClickListener(this, 0))

        binding.decreaseBtn.setOnClickListener {
            viewModel.decreaseSelectedWater()
        }

        binding.waterSelectBtn.setOnClickListener {
            val waterDialog = WaterSelectDialog()
            waterDialog.callback = WaterSelectedHandler(this)
            // The dialog opens preset to the cup size the view model currently holds.
            waterDialog.selectedValue = viewModel.selectedWater.value
            runCatching { waterDialog.show(supportFragmentManager, waterDialog.dialogTag) }
        }
        // Base wave level: the increase button's height and bottom margin plus the wave height,
        // relative to the height of the wave view
        if (binding.waveView.isLaidOut && !binding.waveView.isLayoutRequested) {
            val waveHeight = binding.waveView.height
            if (binding.increaseBtn.isLaidOut && !binding.increaseBtn.isLayoutRequested) {
                val buttonHeight = binding.increaseBtn.height
                val currentHeight =
                    buttonHeight + binding.increaseBtn.marginBottom + binding.waveView.getWaveHeight()

                val progress = currentHeight / waveHeight.toFloat()

                binding.waveView.setProgress(progress)
                waveProgress = progress
            } else binding.increaseBtn.doOnNextLayout { waveButton ->

                val buttonHeight = waveButton.height
                val currentHeight = buttonHeight + waveButton.marginBottom +
                        binding.waveView.getWaveHeight()

                val progress = currentHeight / waveHeight.toFloat()

                binding.waveView.setProgress(progress)
                waveProgress = progress
            }
        } else binding.waveView.doOnNextLayout { wave ->

            val waveHeight = wave.height

            if (binding.increaseBtn.isLaidOut && !binding.increaseBtn.isLayoutRequested) {
                val buttonHeight = binding.increaseBtn.height
                val currentHeight =
                    buttonHeight + binding.increaseBtn.marginBottom + binding.waveView.getWaveHeight()

                val progress = currentHeight / waveHeight.toFloat()
                binding.waveView.setProgress(progress)
                waveProgress = progress

            } else binding.increaseBtn.doOnNextLayout { waveButton ->

                val buttonHeight = waveButton.height
                val currentHeight = buttonHeight + waveButton.marginBottom +
                        binding.waveView.getWaveHeight()

                val progress = currentHeight / waveHeight.toFloat()

                binding.waveView.setProgress(progress)
                waveProgress = progress
            }

        }

        // Lifts the percentage label by progress times the button-plus-wave height. Example:
        // progress 0.5 with 160px for the button and margin plus a 20px wave gives translationY
        // -90.
        binding.waveView.progressUpdateListener = { progress, waveHeight ->
            val buttonHeight = binding.increaseBtn.height + binding.increaseBtn.marginBottom
            val waveButtonHeight = buttonHeight + waveHeight
            binding.percentTv.translationY = -(progress * waveButtonHeight)
        }
        // Moves the percentage label with the wave and shows the level above the base.
        binding.waveView.onProgressUpdateListener = MultiCallback(0, binding, this)

        binding.backArrow.setOnClickListener { onBackPressed() }
    }

    /**
     * Calls BaseActivity's back handling directly. The back arrow reaches it through the
     * onBackPressed override.
     */
    private fun dispatchBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        dispatchBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every return to the foreground, not just the first, so the event is logged and the
     * daily reset is checked each time. The coroutine belongs to lifecycleScope and is cancelled
     * on destroy.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.logEvent("WATER_PAGE")
            lifecycleScope.launch {
                resetWaterIfNewDay()
            }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
