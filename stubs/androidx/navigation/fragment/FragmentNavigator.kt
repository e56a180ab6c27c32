// Stand-in for navigation-fragment's FragmentNavigator (androidx.navigation.fragment, not served).
package androidx.navigation.fragment

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Shows a `<fragment>` destination of a navigation graph by replacing the fragment in the
 * container with a new instance of the destination's class, with the entry's arguments. Each
 * destination after the first is a fragment back stack record named by its entry's id, so popping
 * an entry pops the records down to it.
 */
@Navigator.Name("fragment")
open class FragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        if (fragmentManager.isStateSaved) {
            return
        }
        for (entry in entries) {
            val destination = entry.destination as Destination
            val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = entry.arguments
            val transaction = fragmentManager.beginTransaction()
            navOptions?.let {
                transaction.setCustomAnimations(
                    it.enterAnim.coerceAtLeast(0), it.exitAnim.coerceAtLeast(0),
                    it.popEnterAnim.coerceAtLeast(0), it.popExitAnim.coerceAtLeast(0)
                )
            }
            transaction.replace(containerId, fragment, entry.id)
            transaction.setPrimaryNavigationFragment(fragment)
            if (state.backStack.value.isNotEmpty()) {
                transaction.addToBackStack(entry.id)
            }
            transaction.setReorderingAllowed(true)
            transaction.commit()
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (fragmentManager.isStateSaved) {
            return
        }
        val stack = state.backStack.value
        val index = stack.indexOf(popUpTo)
        if (index < 0) {
            return
        }
        if (index == 0) {
            // The first destination has no record: pop every record, then take it out too.
            if (stack.size > 1) {
                fragmentManager.popBackStack(stack[1].id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            fragmentManager.findFragmentByTag(popUpTo.id)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        } else {
            fragmentManager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        state.pop(popUpTo, savedState)
    }

    /** A destination of the graph that shows a fragment of the class its android:name gives. */
    open class Destination(fragmentNavigator: Navigator<out Destination>) : NavDestination(fragmentNavigator) {
        private var name: String? = null

        val className: String
            get() = checkNotNull(name) { "Fragment class was not set" }

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            val array = context.resources.obtainAttributes(attrs, intArrayOf(android.R.attr.name))
            name = array.getString(0)
            array.recycle()
        }
    }
}
