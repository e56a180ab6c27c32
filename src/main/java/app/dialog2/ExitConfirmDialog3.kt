/*
 * Shows a dialog fragment whose icon, title and button texts depend on an integer type stored in
 * its arguments. onCreateView inflates the layout, checks that every required child exists and
 * stores a binding. onViewCreated then chooses the content for the type, and bindContent wires
 * both buttons. The cancel button dismisses the dialog and runs onExit; the confirm button
 * dismisses it, runs onContinue and opens an ARouter route. Callers assign onContinue and onExit
 * after creating the dialog; until then both are no-ops.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.ExitConfirmBinding
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.ads.nativetemplates.TemplateView

class ExitConfirmDialog3() : DialogFragment() {

    /** The type goes in the arguments, so a dialog made anew (rotation, restore) keeps it. */
    constructor(dialogType: Int) : this() {
        arguments = Bundle().apply { putInt("FunType", dialogType) }
    }

    /**
     * Read on every access. requireArguments throws if the dialog was built with the no-argument
     * constructor and never given arguments. A missing key yields 0, which matches no case in
     * onViewCreated.
     */
    private val dialogType: Int get() = requireArguments().getInt("FunType")

    /**
     * Always the simple class name, "ExitConfirmDialog3".
     */
    val dialogTag: String = ExitConfirmDialog3::class.java.simpleName

    /**
     * Set only by onCreateView once every required child is found; it stays null before that.
     */
    private var binding: ExitConfirmBinding? = null

    /**
     * These callbacks are plain properties and are not kept in the arguments, so a dialog the
     * system recreates runs the no-op defaults until the host assigns them again.
     */
    var onContinue: () -> Unit = ContinueNoOp

    internal var onExit: () -> Unit = ExitNoOp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style must be chosen before its dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.DialogThem)
        // Back press dismisses the dialog without running either callback.
        setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_result_exit_confirm, container, false)
        // Look up every required child; the last id tried names the missing view
        var missingId = R.id.constraintLayout
        // Each view that is found moves missingId on to the next id. If tv_continue is absent, for
        // example, the throw below names tv_continue. constraintLayout and template_view are only
        // checked, not stored in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.constraintLayout) != null) {
            missingId = R.id.iv_icon
            val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_icon)
            if (icon != null) {
                missingId = R.id.template_view
                if (ViewBindings.findChildViewById<TemplateView>(root, R.id.template_view) != null) {
                    missingId = R.id.tv_continue
                    val tvContinue = ViewBindings.findChildViewById<TextView>(root, R.id.tv_continue)
                    if (tvContinue != null) {
                        missingId = R.id.tv_exit
                        val tvExit = ViewBindings.findChildViewById<TextView>(root, R.id.tv_exit)
                        if (tvExit != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
                            if (tvTitle != null) {
                                // The inflated root must itself be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                val binding = ExitConfirmBinding(
                                    root as ConstraintLayout,
                                    icon,
                                    tvTitle,
                                    tvExit,
                                    tvContinue
                                )
                                this@ExitConfirmDialog3.binding = binding
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the numeric id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView either stores a binding or throws, so this guard returns only when no
        // binding was stored.
        val b = binding ?: return
        // Each known type fills the same four views with its own icon, title, button text and
        // route. Any other value, including 0, leaves the layout's own content and attaches no
        // click listeners.
        when (dialogType) {

            50010 -> {
                // If the fragment has no context, the content is not bound.
                context?.let { ctx ->
                    bindContent(
                        binding = b,
                        context = ctx,
                        iconRes = R.drawable.ic_weather_10n,
                        titleRes = R.string.check_local_weather_conditions,
                        buttonRes = R.string.check,
                        route = "/weather/main"
                    )
                }
            }

            5005 -> {
                context?.let { ctx ->
                    bindContent(
                        binding = b,
                        context = ctx,
                        iconRes = R.mipmap.ic_home_rate,
                        titleRes = R.string.measure_your_heart_rate,
                        buttonRes = R.string.measure,
                        route = "/heart/main"
                    )
                }
            }

            5006 -> {
                context?.let { ctx ->
                    bindContent(
                        binding = b,
                        context = ctx,
                        iconRes = R.mipmap.ic_home_press,
                        titleRes = R.string.exit_result_bp_title,
                        buttonRes = R.string.check,
                        route = "/press/main"
                    )
                }
            }

            5007 -> {
                context?.let { ctx ->
                    bindContent(
                        binding = b,
                        context = ctx,
                        iconRes = R.mipmap.ic_home_sugar,
                        titleRes = R.string.exit_result_bs_title,
                        buttonRes = R.string.check,
                        route = "/sugar/main"
                    )
                }
            }

            5008 -> {
                context?.let { ctx ->
                    bindContent(
                        binding = b,
                        context = ctx,
                        iconRes = R.mipmap.ic_home_weight,
                        titleRes = R.string.check_your_weight_changes,
                        buttonRes = R.string.check,
                        route = "/bmi/main"
                    )
                }
            }
        }
    }

    /**
     * Each listener dismisses the dialog first and then runs the caller's callback. On confirm,
     * onContinue returns before navigate starts the route.
     */
    private fun bindContent(
        binding: ExitConfirmBinding,
        context: Context,
        iconRes: Int,
        titleRes: Int,
        buttonRes: Int,
        route: String
    ) {
        binding.ivIcon.setImageResource(iconRes)
        binding.tvTitle.text = context.getString(titleRes)
        binding.tvConfirm.text = context.getString(buttonRes)
        // The cancel text is the same menu_main string for every type.
        binding.tvCancel.text = context.getString(R.string.menu_main)

        binding.tvCancel.setOnClickListener {
            dismiss()
            onExit()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onContinue()
            navigate(route)
        }
    }

    private fun navigate(route: String) {
        // ARouter resolves the path, such as "/heart/main" for type 5005, and opens its registered
        // target with no extras.
        ARouter.getInstance().build(route).navigation()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Named no-op defaults let onContinue and onExit be called without a null check.
     */
    private object ContinueNoOp : Function0<Unit> {
        override fun invoke() {}
    }

    private object ExitNoOp : Function0<Unit> {
        override fun invoke() {}
    }
}
