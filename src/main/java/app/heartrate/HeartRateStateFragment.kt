/*
 * Collects the user's current state before a heart-rate reading: an activity type, a mood level,
 * gender and age. Activity and mood choices live only in view selection and icon alpha, while
 * gender and age round-trip through HeartStateViewModel: a tap or picker change calls its update
 * method, and its flows drive the on-screen state after IO coroutines load stored values. The
 * activity-scoped GuideViewModel tells whether the screen is part of the guide, which swaps in the
 * guide toolbar and turns back presses into an exit dialog.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker
import ai.healthtracker.android.heartrate.ActivityRegistry
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.heartrate.viewmodel.HeartStateViewModel
import app.base.BaseFragment
import blood.heartrate.bloodsugar.blood.R
import app.dialog2.ExitConfirmDialog
import app.heartrate.guide.GuideViewModel
import app.heartrate.viewmodel.GetAgeCoroutine
import app.heartrate.viewmodel.GetGenderCoroutine
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePickerListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding2.HeartRateStateBinding

class HeartRateStateFragment : BaseFragment() {

    private var binding: HeartRateStateBinding? = null

    /**
     * Fragment-scoped, unlike stateViewModel, so gender and age state lives only as long as this
     * fragment.
     */
    val heartRateViewModel: HeartStateViewModel by viewModels()

    val stateViewModel: GuideViewModel by activityViewModels()

    // Confirming goes back to step 1 of the guide flow.
    val exitDialog by lazy {
        val dialog = ExitConfirmDialog()
        // Because the dialog is lazy, the same instance and handler are reused for every back
        // press on this fragment.
        dialog.onConfirm = {
            if (stateViewModel.isGuideShown) {
                AnalyticsTracker.instance.logEvent("HR_GUIDE_RT")
            }
            stateViewModel.setStep(1)
            dialog.dismiss()
        }
        dialog
    }

    /**
     * Dereferences binding with !!, so it may only be called between onCreateView and
     * onDestroyView.
     */
    fun findView(id: Int): View = binding!!.root.findViewById<View>(id)

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HeartRateStateBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        if (ActivityRegistry.flag) {
            AnalyticsTracker.instance.logEvent("GUIDE_STA_PAGE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, whereas GUIDE_STA_PAGE in onStart fires only when
        // ActivityRegistry.flag is set and can repeat on each start.
        AnalyticsTracker.instance.logEvent("HR_STA_PAGE")

        if (stateViewModel.isGuideShown) {
            binding!!.apply {
                toolbar.isGone = true
                guideToolBar.apply {
                    root.setBackgroundColor(Color.TRANSPARENT)
                    root.isVisible = true
                    closeIcon.setOnClickListener {
                        requireActivity().finish()
                    }

                    skipText.setOnClickListener(ActionClickListener(this@HeartRateStateFragment, 1))
                }
            }
        }

        binding!!.apply {
            // Routing through the dispatcher makes the back icon reach the same callback as a
            // system back press.
            backIv.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // Created on first use and bound to the view lifecycle.
        val backCallback by lazy {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Inside the guide, back asks for confirmation; outside it, the activity
                    // closes directly.
                    if (stateViewModel.isGuideShown) {
                        exitDialog.show(childFragmentManager, null)
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        }

        binding!!.apply {
            val checkerViewList =
                listOf(
                    findView(R.id.resting_fl),
                    findView(R.id.standing_fl),
                    findView(R.id.meditating_fl),
                    findView(R.id.walking_fl),
                    findView(R.id.running_fl),
                    findView(R.id.cycling_fl)
                )

            // Resting starts selected; each tap then marks only the tapped view, so exactly one
            // activity stays selected.
            checkerViewList[0].isSelected = true
            checkerViewList.forEach { checkView ->
                checkView.setOnClickListener {
                    checkerViewList.forEach {
                        it.isSelected = it ==
                            checkView
                    }
                }
            }
        }

        binding!!.apply {
            val moodLeveViewList =
                listOf(
                    findView(R.id.mood_level_1_fl),
                    findView(R.id.mood_level_2_fl),
                    findView(R.id.mood_level_3_fl),
                    findView(R.id.mood_level_4_fl),
                    findView(R.id.mood_level_5_fl)
                )

            val moodLevelIvList =
                listOf(
                    findView(R.id.mood_level_1_iv),
                    findView(R.id.mood_level_2_iv),
                    findView(R.id.mood_level_3_iv),
                    findView(R.id.mood_level_4_iv),
                    findView(R.id.mood_level_5_iv)
                )
            // All mood icons start dimmed to 0.2 and the fifth level starts fully opaque; a tap on
            // the container at index 2 sets the icon at index 2 to 1 and every other icon back to
            // 0.2, so both lists must stay in the same order.
            moodLevelIvList.forEach {
                (it as ImageView).alpha =
                    0.2f
            }
            (moodLevelIvList[4] as ImageView).alpha =
                1f
            moodLeveViewList.forEachIndexed { index, vg ->
                vg.setOnClickListener {
                    moodLevelIvList.forEachIndexed { i, iv ->
                        iv.alpha =
                            if (i == index) 1f else 0.2f
                    }
                }
            }
        }

        val genderViewList =
            listOf(
                findView(
                    R.id.female_fl
                ), findView(R.id.male_fl)
            )

        val femaleIv = findView(R.id.female_iv) as ImageView
        val femaleTv = findView(R.id.female_tv) as TextView
        val maleIv = findView(R.id.male_iv) as ImageView
        val maleTv = findView(R.id.male_tv) as TextView

        val activeColor = Color.parseColor("#E0FFFFFF")
        val inactiveColor = Color.parseColor("#33FFFFFF")

        viewLifecycleOwner.lifecycleScope.launch {
            // Index 0 is the female option, index 1 the male option.
            genderViewList.forEachIndexed { i, vg ->
                vg.setOnClickListener {
                    // Index 0 sends 1 and index 1 sends 0, matching the check below where a gender
                    // of 1 means female.
                    heartRateViewModel.updateGender(if (i == 0) 1 else 0)
                }
            }
            // Launched in viewModelScope on IO, so loading the stored gender is not cancelled with
            // the view.
            heartRateViewModel.viewModelScope.launch(Dispatchers.IO, block = GetGenderCoroutine(heartRateViewModel))
            // collectLatest suspends this coroutine while the flow is being collected, which is
            // why the click listeners are set before it.
            heartRateViewModel.genderFlow.collectLatest { gender ->
                run {
                    // For example, an emission of 1 gives the female icon and text the active
                    // color and the male pair the inactive one; any other value does the reverse.
                    val isFemale = gender == 1
                    femaleIv.imageTintList =
                        ColorStateList.valueOf(if (isFemale) activeColor else inactiveColor)
                    femaleTv.setTextColor(if (isFemale) activeColor else inactiveColor)

                    maleIv.imageTintList =
                        ColorStateList.valueOf(if (isFemale) inactiveColor else activeColor)
                    maleTv.setTextColor(if (isFemale) inactiveColor else activeColor)
                }
            }
        }

        val ageTv = findView(R.id.age_tv) as TextView
        val agePicker = findView(R.id.age_picker) as RulerValuePicker

        // Ages are bounded to 0 through 120 by the picker.
        agePicker.setMinMaxValue(0, 120)

        viewLifecycleOwner.lifecycleScope.launch {
            // The listener is attached before the stored age is loaded and collected, since the
            // collect call below does not return while collecting.
            agePicker.setValuePickerListener(object : RulerValuePickerListener {
                override fun onValueChange(newVal: Int) {
                    // Only settled values update the view model and the label; intermediate values
                    // while dragging are ignored.
                    heartRateViewModel.updateAge(newVal)

                    ageTv.text = "$newVal"
                }

                override fun onIntermediateValueChange(selectedValue: Int) {}
            })
            // Like the gender load, this runs on IO in viewModelScope and is not tied to the view
            // lifecycle.
            heartRateViewModel.viewModelScope.launch(Dispatchers.IO, block = GetAgeCoroutine(heartRateViewModel))
            heartRateViewModel.ageFlow.collectLatest { age ->
                // The stored age positions the picker.
                agePicker.selectValue(age)
            }
        }

        // Same destination as the guide bar's skip: the reading is saved and the result follows.
        binding!!.viewResultBtn.setOnClickListener(ActionClickListener(this, 1))
    }
}
