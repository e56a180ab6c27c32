package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import blood.heartrate.bloodsugar.blood.R

/**
 * A prompt with one button: the button (ClickListener case 1) runs onConfirm, then closes it.
 */
class ConfirmDialog : BaseDialogFragment() {

    var onConfirm: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(ClickListener(this, 1))
        return view
    }
}
