// Stand-in for navigation-fragment's NavHostFragment (androidx.navigation.fragment, not served); navigation-runtime does the navigating.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import blood.heartrate.bloodsugar.blood.R

/**
 * Hosts a NavHostController whose fragment destinations replace each other in this fragment's
 * own view. The graph is the one the layout names with app:navGraph; with app:defaultNavHost the
 * host becomes the primary navigation fragment and takes the system back button.
 */
open class NavHostFragment : Fragment(), NavHost {
    private var graphId = 0
    private var defaultNavHost = false
    private var controller: NavHostController? = null

    override val navController: NavController
        get() = checkNotNull(controller) { "NavController is not available before onCreate()" }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        context.obtainStyledAttributes(attrs, androidx.navigation.R.styleable.NavHost).apply {
            graphId = getResourceId(androidx.navigation.R.styleable.NavHost_navGraph, graphId)
            recycle()
        }
        context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment).apply {
            defaultNavHost = getBoolean(R.styleable.NavHostFragment_defaultNavHost, defaultNavHost)
            recycle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (defaultNavHost) {
            parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val host = NavHostController(requireContext())
        host.setLifecycleOwner(this)
        host.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
        host.enableOnBackPressed(defaultNavHost)
        host.setViewModelStore(viewModelStore)
        // Only the fragment navigator is added here, unlike the library's NavHostFragment, which
        // also adds a navigator for dialog destinations, so a graph with a dialog destination gets
        // no navigator for it in this stub.
        host.navigatorProvider.addNavigator(FragmentNavigator(requireContext(), childFragmentManager, containerId))
        controller = host
        savedInstanceState?.let {
            defaultNavHost = it.getBoolean(KEY_DEFAULT_NAV_HOST)
            host.restoreState(it.getBundle(KEY_NAV_STATE))
        }
        super.onCreate(savedInstanceState)
        // The graph comes only from app:navGraph; the library's NavHostFragment also falls back to
        // a graph id and start arguments passed in the fragment's arguments, which this stub
        // ignores, leaving such a host without a graph.
        if (graphId != 0) {
            host.setGraph(graphId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.setViewNavController(view, navController)
        // The activity looks the controller up on the view that carries this fragment's id.
        (view.parent as? View)?.takeIf { it.id == id }?.let { Navigation.setViewNavController(it, navController) }
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        controller?.enableOnBackPressed(isPrimaryNavigationFragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller?.saveState()?.let { outState.putBundle(KEY_NAV_STATE, it) }
        outState.putBoolean(KEY_DEFAULT_NAV_HOST, defaultNavHost)
    }

    /** The destinations go into this fragment's own view, which carries its id when it has one. */
    private val containerId: Int
        get() = if (id != 0 && id != View.NO_ID) id else R.id.nav_host_fragment_container

    companion object {
        private const val KEY_NAV_STATE = "android-support-nav:fragment:navControllerState"
        private const val KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost"

        /** The NavController of the nearest NavHostFragment at or above fragment. */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primary = current.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) {
                    return primary.navController
                }
                current = current.parentFragment
            }
            val view = fragment.view ?: (fragment as? DialogFragment)?.dialog?.window?.decorView
            return view?.let { Navigation.findNavController(it) }
                ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }
}
