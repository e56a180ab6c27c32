// Stand-in for navigation-fragment's Fragment.findNavController() extension (androidx.navigation.fragment, not served).
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the NavHostFragment this fragment sits in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
