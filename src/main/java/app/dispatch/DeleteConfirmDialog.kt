/*
 * Shows a delete confirmation. onCreateView inflates the delete layout and binds it, and
 * onViewCreated wires one text to dismiss the dialog and the other to the stored callback. onStart
 * lets a touch outside close it.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.binding2.TwoTextRelativeBinding
import blood.heartrate.bloodsugar.blood.R

class DeleteConfirmDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TwoTextRelativeBinding

    /**
     * When null, the confirm text does nothing. The dialog stays open after confirm unless the
     * callback dismisses it.
     */
    var callback: ((DeleteConfirmDialog) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance() = DeleteConfirmDialog()
    }

    /**
     * Returns this for chaining after newInstance. The receiver lambda is stored as a plain
     * (DeleteConfirmDialog) -> Unit.
     */
    fun setOnConfirmListener(listener: DeleteConfirmDialog.() -> Unit): DeleteConfirmDialog {
        callback = listener
        return this
    }

    override fun getTheme() = R.style.DialogThem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_delete_confirm, container, false)
        binding = TwoTextRelativeBinding.bind(rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog exists. The ?. skips it when no dialog was created.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exit keeps the record; continue deletes it through the callback.
        binding.valueText.setOnClickListener { dismiss() }

        binding.titleText.setOnClickListener { callback?.invoke(this) }
    }
}
