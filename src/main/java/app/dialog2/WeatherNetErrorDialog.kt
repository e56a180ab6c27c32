package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.WeatherNetErrorBinding
import blood.heartrate.bloodsugar.blood.R

/**
 * Only a click on close calls onCancel. Dismissing the dialog in any other way calls neither
 * handler.
 */
class WeatherNetErrorDialog : DialogFragment() {

    val TAG: String = WeatherNetErrorDialog::class.java.simpleName

    private var binding: WeatherNetErrorBinding? = null

    /**
     * Both handlers default to objects that do nothing until the caller assigns its own.
     */
    internal var onRetry: () -> Unit = RetryNoOp

    internal var onCancel: () -> Unit = CancelNoOp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it goes in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogThem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_weather_net_wrok, container, false)
        // Look up every required child; the last id tried names the missing view
        var missingId = R.id.iv_close
        // Only close and enable are kept in the binding. icon, content and title are checked for
        // presence only.
        val close = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_close)
        if (close != null) {
            missingId = R.id.iv_icon
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.iv_icon) != null) {
                missingId = R.id.tv_content
                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_content) != null) {
                    missingId = R.id.tv_enable
                    val enable = ViewBindings.findChildViewById<TextView>(root, R.id.tv_enable)
                    if (enable != null) {
                        missingId = R.id.tv_title
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_title) != null) {
                            val binding = WeatherNetErrorBinding(root as ConstraintLayout, close, enable)
                            this@WeatherNetErrorDialog.binding = binding
                            return root
                        }
                    }
                }
            }
        }
        // missingId names the first view in the chain that was not found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is null only if onCreateView did not complete, so no listeners are attached.
        val b = binding ?: return
        // Each button dismisses first and then runs its handler. close maps to onCancel and enable
        // maps to onRetry.
        b.ivIcon.setOnClickListener {
            dismiss()
            onCancel()
        }
        b.tvMessage.setOnClickListener {
            dismiss()
            onRetry()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private object CancelNoOp : Function0<Unit> {
        override fun invoke() {}
    }

    private object RetryNoOp : Function0<Unit> {
        override fun invoke() {}
    }
}
