/*
 * Shows the first heart-rate guide screen: two looping Lottie animations, a close bar, and a title
 * that advances the flow. Tapping the title sets step 1 on the GuideViewModel shared across the
 * host activity, while close, skip and back all finish the activity instead. Analytics events are
 * logged once on view creation and, when ActivityRegistry.flag is set, each time the fragment
 * starts.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import app.heartrate.guide.GuideViewModel
import ui.binding2.TitleAnimationBinding

class HeartRateGuideFragment : Fragment() {

    private var binding: TitleAnimationBinding? = null
    /**
     * Scoped to the activity, so the step set here is seen by every fragment of that activity that
     * reads the same GuideViewModel.
     */
    val viewModel: GuideViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TitleAnimationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so GUIDE_PAGE can be logged several
        // times for one view, while HR_GUIDE in onViewCreated fires once per view.
        if (ActivityRegistry.flag) {
            AnalyticsTracker.instance.logEvent("GUIDE_PAGE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.instance.logEvent("HR_GUIDE")
        binding?.apply {
            closeBar.root.isVisible = true
            rightAnimation.setAnimation("heart_rate_guide_amin.json")
            rightAnimation.repeatCount = LottieDrawable.INFINITE
            rightAnimation.playAnimation()

            leftAnimation.setAnimation("opt_highlight.json")
            leftAnimation.repeatCount = LottieDrawable.INFINITE
            leftAnimation.playAnimation()
        }

        binding?.apply {
            // The title is the only control here that moves the guide forward rather than leaving
            // it.
            titleText.setOnClickListener { viewModel.setStep(1) }
            closeBar.apply {
                // Missing arguments or a missing key both fall back to false, which hides the skip
                // text and leaves only the close icon able to finish the activity.
                val isShowSkip = arguments?.getBoolean("KEY_IS_SHOW_SKIP", false) ?: false
                if (isShowSkip) {
                    skipText.isVisible = true
                    skipText.setOnClickListener {
                        activity?.finish()
                    }
                    closeIcon.setOnClickListener {
                        activity?.finish()
                    }
                } else {
                    skipText.isGone = true
                    closeIcon.setOnClickListener {
                        activity?.finish()
                    }
                }

            }

            // Created on first use and bound to the view lifecycle.
            val backCallback by lazy {
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                }
            }
            // Registering against viewLifecycleOwner removes the callback when the view is
            // destroyed, so a recreated view adds a fresh one instead of stacking callbacks.
            activity?.let {
                it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            }
        }
    }
}
