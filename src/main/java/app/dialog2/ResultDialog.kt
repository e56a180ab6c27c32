/*
 * Plays a one-shot result animation in a centred, full-width dialog and closes itself when
 * playback stops. The listener is told when playback starts, and its onDismiss runs when playback
 * ends or is cancelled, just before the dialog dismisses. With no listener the dialog still plays
 * and closes. The animation is configured and started in onViewCreated, after the binding is
 * inflated in onCreateView.
 */
package app.dialog2

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.binding2.ResultBinding
import blood.heartrate.bloodsugar.blood.R

/** A dialog made anew (rotation, restore) has no listener: it plays and closes. */
class ResultDialog(private val listener: DialogListener? = null) : BaseDialogFragment() {

    var binding: ResultBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when the view is inflated, so neither the back key nor an
        // outside touch can close it before the animation finishes.
        dialog?.setCancelable(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_result, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params: WindowManager.LayoutParams = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            decorView.background = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lottieView?.setImageAssetsFolder("images")
        binding?.lottieView?.setAnimation("result_anim.json")
        // Starting from progress 0 with no repeats means the end event fires once per play.
        binding?.lottieView?.progress = 0f
        binding?.lottieView?.repeatCount = 0
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener?.onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.onDismiss()
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                listener?.onDismiss()
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding?.lottieView?.playAnimation()
    }

}
