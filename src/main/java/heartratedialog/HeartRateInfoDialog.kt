package heartratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.DispatchClickListener
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that the heart-rate result opens from its info icon (ViewClickHandler case 18): the
 * three ranges the result is classified by. Its title closes it (DispatchClickListener case 13).
 */
class HeartRateInfoDialog : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_heart_rate_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_slow).text = getString(R.string.heart_rate_result_slow) + ": < 60 BPM"
        view.findViewById<TextView>(R.id.tv_normal).text = getString(R.string.heart_rate_result_normal) + ": 60-100 BPM"
        view.findViewById<TextView>(R.id.tv_rapid).text = getString(R.string.heart_rate_result_rapid) + ": > 100 BPM"
        view.findViewById<View>(R.id.tv_title).setOnClickListener(DispatchClickListener(this, 13))
    }
}
