/*
 * Shows the dialog_sugar_scope layout as a bottom sheet with its own theme. The layout is inflated
 * through data binding in onCreateView, and onViewCreated then wires clicks using that binding, so
 * it must come after onCreateView.
 */
package app.sugar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractBloodPressureRecordBinding
import app.dispatch.DispatchClickListener
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ScopeDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: AbstractBloodPressureRecordBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sugar_scope,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every click handler in the layout goes to one DispatchClickListener given this fragment
        // and code 20.
        binding.setClickListener(DispatchClickListener(this, 20))
    }
}
