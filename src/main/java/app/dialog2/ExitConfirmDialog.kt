/*
 * A non-cancellable exit prompt whose content depends on the FunType argument. onCreateView stores
 * the binding, and onViewCreated maps the type code to an analytics event plus an icon, a title
 * string, an action label and a route. bindView writes these into the views and attaches click
 * handlers. The cancel text dispatches kind 1 to this dialog, and the action text gets an
 * ActionClickListener holding the route. Unknown type codes log nothing and leave the inflated
 * layout unchanged.
 */
package app.dialog2

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.IconThreeTextBinding
import app.dispatch.DispatchClickListener
import app.dispatch.ExitConfirmDialog2
import blood.heartrate.bloodsugar.blood.R

class ExitConfirmDialog : DialogFragment() {

  private val tag = ExitConfirmDialog2::class.java.simpleName
  private var binding: IconThreeTextBinding? = null
  @JvmField
  var onConfirm: () -> Unit = {}
  @JvmField
  var onCancel: () -> Unit = {}

  companion object {
    const val CLASS_INIT = 0
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogThem)
    this.isCancelable = false
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    val bindingView = IconThreeTextBinding.inflate(inflater, container, false)
    binding = bindingView
    return bindingView.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let { bindingView ->
      val type = arguments?.getInt("FunType",5005) ?:5005
      when(type){
        5005->{
          AnalyticsTracker.instance.logEvent("EXIT_HR_POP")
          // Skipped when the fragment has no context, for example after it is detached.
          context?.let { bindView(bindingView, it, R.mipmap.ic_home_rate, R.string.exit_app_bpm_title, R.string.go_now, "/heart/main") }
        }
        5006->{
          AnalyticsTracker.instance.logEvent("EXIT_BP_POP")
          context?.let { bindView(bindingView, it, R.mipmap.ic_home_press, R.string.exit_app_bp_title, R.string.record, "/press/main") }
        }
        5007->{
          AnalyticsTracker.instance.logEvent("EXIT_BS_POP")
          context?.let { bindView(bindingView, it, R.mipmap.ic_home_sugar, R.string.exit_app_bs_title, R.string.record, "/sugar/main") }
        }
        5008->{
          AnalyticsTracker.instance.logEvent("EXIT_WT_POP")
          context?.let { bindView(bindingView, it, R.mipmap.ic_home_weight, R.string.exit_app_weight_title, R.string.record, "/bmi/main") }
        }
        5009->{
          AnalyticsTracker.instance.logEvent("EXIT_BMI_POP")
          context?.let { bindView(bindingView, it, R.mipmap.ic_home_bmi, R.string.exit_app_bmi_title, R.string.go_now, "/bmi/calculator") }
        }
      }
    }
  }

 /**
  * The unitRes string goes to unitText and the titleRes string to titleText. titleText becomes the
  * action button that carries the route in des, and valueText always shows the cancel string.
  */
 fun bindView(binding: IconThreeTextBinding,context: Context,iconRes:Int,unitRes:Int,titleRes:Int,des:String){
    binding.iconView.setImageResource(iconRes)
    binding.unitText.text = context.getString(unitRes)
    binding.titleText.text = context.getString(titleRes)
    binding.valueText.text = context.getString(R.string.cancel)
    binding.valueText.setOnClickListener(DispatchClickListener(this, 1))
    binding.titleText.setOnClickListener(ActionClickListener(0, this, des))
  }

}
