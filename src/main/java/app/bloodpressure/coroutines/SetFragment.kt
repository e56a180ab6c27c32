/*
 * Inflates frag_set into a data binding, binds a StateModel and two click handlers, and on every
 * start refreshes the binding through SetFragmentRefreshCoroutine in the fragment's lifecycle
 * scope. One handler opens a web page through ARouter. The other logs RATE_CLK and shows
 * RateDialog, whose RatingSelected callback clears a saved flag and then either calls launchReview
 * or shows a toast. onViewCreated and onStart read the binding that onCreateView assigns, relying
 * on the fragment lifecycle calling them in that order.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.launchReview
import app.core.tasks.saveBoolean
import app.dialog2.RateDialog
import state.StateModel
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import layouts.ActionsBinding

class SetFragment : Fragment() {
    /**
     * Scoped to the host activity, so this fragment shares one MainModel instance with the
     * activity's other activityViewModels users.
     */
    private val model: MainModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: ActionsBinding

    companion object {
        const val DEFAULT_RATING = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.frag_set, container, false
        )
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onStart() {
        super.onStart()
        val activitySafe = activity
        if (activitySafe != null) {
            val binding = _binding
            val context = activitySafe
            val currentFragment = this
            // onStart runs on every return to the foreground, so the refresh repeats each time,
            // and lifecycleScope cancels the coroutine when the fragment is destroyed.
            currentFragment.lifecycleScope.launch {
                SetFragmentRefreshCoroutine(
                    binding = binding,
                    hostActivity = context
                ).run()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        val binding = _binding
        if (fragment.activity != null) {
            binding.setStateModel(StateModel(1))
            // The work of ViewClickHandler's and ClickListener's case 9, which compile only with
            // every job's screens: the privacy page, and the rating dialog.
            binding.setClickHandler {
                // If the fragment is no longer attached when the click arrives, it returns without
                // navigating.
                val appContext = fragment.activity?.applicationContext ?: return@setClickHandler
                ARouter.getInstance().build("/common/web")
                    .withString("web_url", "https://policy.example/privacy")
                    .withString("title", appContext.getString(R.string.policy_title))
                    .navigation()
            }
            binding.setItemModel {
                AnalyticsTracker.instance.logEvent("RATE_CLK")
                val rateDialog = RateDialog()
                rateDialog.onDismissCallback = SetFragmentNoOp
                rateDialog.onRatingSelected = RatingSelected(fragment)
                // show throws once the fragment manager has saved its state; the dialog then
                // does not appear.
                runCatching { rateDialog.show(fragment.parentFragmentManager, "RateDialog") }
            }
        }
    }

    class RatingSelected(private val fragment: SetFragment) : (Int) -> Unit {
        /**
         * Runs in lifecycleScope, so it is dropped if the fragment is destroyed; requireContext
         * and requireActivity throw if it runs while detached.
         */
        override fun invoke(rating: Int) {
            fragment.lifecycleScope.launch {
                val context = fragment.requireContext()
                // The flag is written false for every rating, before the branch below.
                saveBoolean(context, "RATING_ENABLE", false)
                // Only a rating of 5 or more calls launchReview; a rating of 4, for example, shows
                // the comment_end toast.
                if (rating >= 5) {
                    val activity = fragment.requireActivity()
                    activity.launchReview(null)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.comment_end,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * A shared, stateless dismissal callback, so closing the dialog triggers nothing further.
     */
    object SetFragmentNoOp : () -> Unit {
        override fun invoke() {
            // Intentionally empty
        }
    }
}
