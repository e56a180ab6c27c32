/*
 * Shows a bottom sheet that explains the BMI categories. onCreateView inflates the layout and
 * keeps its binding. onViewCreated builds one row for each of Underweight, Normal, Overweight and
 * Obese, in that order. Each row gets its icon tinted with the category colour and its title and
 * description filled in, and is appended to the binding's llContent container. The got-it button
 * only dismisses the sheet.
 */
package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import app.databinding.BmiInfoDialogBinding
import app.health.utils.BmiCategory
import app.health.utils.colorRes
import app.health.utils.dpToPx
import app.health.utils.titleRes
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BmiInfoDialog : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only while the view exists; the !! uses in onViewCreated rely on onCreateView
     * having set it first.
     */
    private var binding: BmiInfoDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bmi_info, container, false)

        binding = BmiInfoDialogBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment keeps no view references after its view is torn down.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val categories = arrayListOf(
            BmiCategory.Underweight,
            BmiCategory.Normal,
            BmiCategory.Overweight,
            BmiCategory.Obese
        )

        for (category in categories) {
            // Inflated with no parent, so the root's XML layout params are not applied; the
            // explicit LinearLayout params below supply the width and margin instead.
            val bmiItemView = layoutInflater.inflate(R.layout.layout_bmi_item, null, false)
            // A row layout missing any of the three views fails at once, and the message carries
            // the resource name of the missing ID.
            val contentTv = bmiItemView.findViewById<TextView>(R.id.content_tv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bmiItemView.resources.getResourceName(R.id.content_tv)
                )
            val levelIv = bmiItemView.findViewById<ImageView>(R.id.level_iv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bmiItemView.resources.getResourceName(R.id.level_iv)
                )
            val titleTv = bmiItemView.findViewById<TextView>(R.id.title_tv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bmiItemView.resources.getResourceName(R.id.title_tv)
                )

            // mutate() gives this row its own drawable state, so tinting one icon does not
            // recolour other icons that share the same drawable resource.
            DrawableCompat.setTint(levelIv.drawable.mutate(), requireContext().getColor(category.colorRes()))

            titleTv.text = getString(category.titleRes())
            contentTv.text = getString(
                when (category) {
                    BmiCategory.Obese -> R.string.bmi_obese_content
                    BmiCategory.Overweight -> R.string.bmi_overweight_content
                    BmiCategory.Underweight -> R.string.bmi_underweight_content
                    // Unset is never in the list above but must be covered for the when to be
                    // exhaustive; it falls back to the normal text.
                    BmiCategory.Normal, BmiCategory.Unset -> R.string.bmi_normal_content
                }
            )

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Only a bottom margin of 10 dp, converted to pixels, so the last row also gets it.
            layoutParams.setMargins(0, 0, 0, dpToPx(10f).toInt())

            binding!!.llContent.addView(bmiItemView, layoutParams)
        }

        binding!!.gotItBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
