/*
 * Shows five numbered tips on a toolbar screen of the guide flow, and sends both the system back
 * press and the toolbar back button to step 1 of the activity-scoped GuideViewModel. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.heartrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ui.binding2.ToolbarItemsBinding
import util.TipBinder
import app.heartrate.guide.GuideViewModel

class HeartRateTipsFragment : Fragment() {
    val viewModel by activityViewModels<GuideViewModel>()
    var binding: ToolbarItemsBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ToolbarItemsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy value is read only when the activity is a ComponentActivity, and the callback
        // is tied to viewLifecycleOwner so it is removed with the view.
        lazy {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.setStep(1)
                }
            }
        }.let {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
                this.viewLifecycleOwner, it.value
            )
        }
        binding?.let {
            with(it) {
                // Each row gets the tip for its position, 1 through 5, in top-to-bottom order.
                TipBinder.bindTip(firstItem, context , 1)
                TipBinder.bindTip(secondItem, context , 2)
                TipBinder.bindTip(thirdItem, context , 3)
                TipBinder.bindTip(fourthItem, context , 4)
                TipBinder.bindTip(fifthItem, context , 5)
            }
        }
        binding?.toolbar?.let {
            it.backBtn
                .setOnClickListener { viewModel.setStep(1) }
        }
    }

    /**
     * Dropping the binding here keeps later calls from reaching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
