/*
 * A full-screen, titleless dialog shown while an ad loads, built from a fixed layout.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import blood.heartrate.bloodsugar.blood.R

class AdLoadingDialog : DialogFragment() {

  val dialogTag = "AdLoadingDialog"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    // Back presses and outside taps cannot dismiss it, so the code that shows it must dismiss it.
    this.isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_ad_loading, container, false)
      ?: throw NullPointerException("rootView")
    // Throws ClassCastException if the layout root is not a FrameLayout.
    return view as FrameLayout
  }

}
