/*
 * Shows a bottom sheet with a close icon and an action button, and reports the outcome through
 * three optional callbacks. The close or confirm callback runs first and the sheet is then
 * dismissed, which also runs the dismiss callback. A dismissal by any other route runs only the
 * dismiss callback. The binding is set while the view is inflated and is read when the click
 * handlers are attached.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.IconButtonBinding
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotifPermDialog : BottomSheetDialogFragment() {

    val dialogTag = "NotifPermDialog"

    var onDismissListener: ((NotifPermDialog) -> Unit)? = null

    var onCloseListener: ((NotifPermDialog) -> Unit)? = null

    var onConfirmListener: ((NotifPermDialog) -> Unit)? = null

    /**
     * Assigned in onCreateView; being lateinit, reading it before the view is inflated throws.
     */
    lateinit var binding: IconButtonBinding

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_notify_perm, container, false).apply {
            binding = IconButtonBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.setOnClickListener {
            onCloseListener?.invoke(this)
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            onConfirmListener?.invoke(this)
            dismiss()
        }
    }
}
