/*
 * Bottom-sheet picker for the user's sex, held as an integer code. onViewCreated fills the picker
 * with GenderOption items for codes 0, 1 and 2. On confirm, the selected item's code goes to
 * onValueChanged if a caller set it, and the sheet closes.
 */
package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GenderPickerDialogBinding
import app.extensions.getUserSexText
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenderPickerDialog : BottomSheetDialogFragment() {
    @JvmField
    val tag: String? = GenderPickerDialog::class.simpleName
    var binding: GenderPickerDialogBinding? = null
    var onValueChanged: ((value: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_gender_picker, container, false)

        binding = GenderPickerDialogBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = arrayListOf(
            GenderOption(0),
            GenderOption(1),
            GenderOption(2)
        )

        binding!!.picker.setData(list)

        binding!!.confirmBtn.setOnClickListener {
            // The cast throws if the picker returns anything other than a GenderOption, so the
            // picker must hold only items from the list above.
            val currentItem = binding!!.picker.getCurrentItem() as GenderOption
            onValueChanged?.invoke (currentItem.value)
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    inner class GenderOption(val value: Int) {
        /**
         * The label comes from getUserSexText for the code; requireContext throws if this runs
         * while the fragment is not attached.
         */
        override fun toString(): String {
            return requireContext().getUserSexText(value)
        }
    }
}
