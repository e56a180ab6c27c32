package app.dispatch

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.binding2.TwoTextConstraintBinding
import blood.heartrate.bloodsugar.blood.R

/**
 * Exit confirmation shown through showSafely and closed through dismissSafely.
 */
class ExitConfirmDialog2 : BaseDialogFragment() {

    /**
     * The default does nothing, so Exit has no effect until a caller assigns this.
     */
    var onExit: () -> Unit = {}

    val TAG: String = ExitConfirmDialog2::class.java.simpleName

    companion object {
        const val DEFAULT_VALUE = 0
    }
    var _binding: TwoTextConstraintBinding? = null

    private var showPending = false

    /**
     * The dialog is dismissed only while added, and failures are printed, so repeated calls are
     * harmless.
     */
    fun dismissSafely() {
        try {
            if (isAdded) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSafely(manager: FragmentManager) {
        try {
            // If the dialog is already added or its show is still pending, the call is skipped,
            // so EXIT_FT_POP is not logged twice and no second copy is stacked.
            if (!isAdded && !showPending) {
                AnalyticsTracker.instance.logEvent("EXIT_FT_POP")
                show(manager, TAG)
                showPending = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPending = false
        setStyle(0, R.style.DialogThem)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fun_exit_confirm, container, false)
        _binding = TwoTextConstraintBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            _binding?.apply {
                dialog?.setCanceledOnTouchOutside(true)

                // Continue uses ViewClickHandler id 3. Exit uses ClickListener id 0, which
                // logs EXIT_FT_EXIT before calling onExit.
                tvContinue.setOnClickListener(ViewClickHandler(this@ExitConfirmDialog2, 3))
                tvExit.setOnClickListener(ClickListener(this@ExitConfirmDialog2, 0))
            }
        }

}
