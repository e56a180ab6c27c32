/*
 * Shows a non-cancelable dialog whose title text and icon each run their own action and then close
 * it. showSafely is the entry point: it logs an analytics event, shows the dialog under its class
 * name and prints rather than throws any failure. The binding is filled in onCreateView and the
 * click handlers are attached in onViewCreated. Both actions do nothing until a caller replaces
 * them.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import app.base.BaseDialogFragment
import app.binding2.IconTextConstraintBinding
import blood.heartrate.bloodsugar.blood.R

class NotificationDialog() : BaseDialogFragment() {

    val TAG: String = NotificationDialog::class.java.simpleName
    var binding: IconTextConstraintBinding? = null

    var onDismissAction : () -> Unit = {}
    var onCancelAction : () -> Unit = {}

    companion object {
        const val DEFAULT_INT = 0
    }

    fun showSafely(manager: FragmentManager) {
        try {
            // Skipping the show when the fragment is already added keeps a repeated call from
            // adding it twice, and the event is logged only when a show is attempted.
            if (!isAdded) {
                AnalyticsTracker.instance.log("EXIT_FT_POP")
                show(manager, TAG)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero is the normal dialog style, so only the theme changes the look.
        setStyle(DEFAULT_INT, R.style.DialogThem)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_notification, container, false)

        binding = IconTextConstraintBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            dialog?.setCanceledOnTouchOutside(true)
            it.titleText.setOnClickListener {
                onCancelAction.invoke()
                dismiss()
            }

            it.iconView.setOnClickListener {
                onDismissAction.invoke()
                dismiss()
            }
        }
    }
}
