/*
 * An open DialogFragment that adds nothing of its own, for dialogs to extend.
 */
package app.base

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment()
