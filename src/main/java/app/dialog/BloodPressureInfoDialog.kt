/*
 * Shows a bottom sheet that lists one coloured info row for each blood pressure level.
 * onCreateView inflates the layout and keeps its binding, and onViewCreated fills the binding's
 * container with rows built from each level's content. onDestroyView clears the binding again.
 * Tapping the title closes the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.binding.NestedScrollBinding
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.health.utils.BloodPressureLevel
import app.health.utils.BloodPressureUtils
import bloodpressure.ui.binding.BloodPressureInfoView

class BloodPressureInfoDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses in onViewCreated rely on
     * being inside that window.
     */
    private var binding: NestedScrollBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_blood_pressure_info, container, false)
        binding = NestedScrollBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released even while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One info row per level, in display order
        for (level in listOf(
            BloodPressureLevel.LOW,
            BloodPressureLevel.NORMAL,
            BloodPressureLevel.ELEVATED,
            BloodPressureLevel.HYPERTENSION_STAGE_1,
            BloodPressureLevel.HYPERTENSION_STAGE_2,
            BloodPressureLevel.HYPERTENSIVE_CRISIS
        )) {
            // The content supplies resource IDs rather than values, so the colour, title and body
            // text below are resolved against the current context.
            val content = BloodPressureUtils.getLevelContent(level)
            val infoView = BloodPressureInfoView(requireContext())
            infoView.levelColor = ContextCompat.getColor(requireContext(), content.colorRes)
            infoView.title = getString(content.titleRes)
            infoView.content = getString(content.contentRes)
            binding!!.container.addView(infoView)
        }
        binding!!.titleView.setOnClickListener { dismiss() }
    }

    /**
     * Makes every instance of this sheet use the BottomSheetDialogTheme style.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
