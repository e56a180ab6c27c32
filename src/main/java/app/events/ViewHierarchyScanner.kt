/*
 * Gathers short lowercase strings from views and tests such strings against keys. Text collection
 * recurses through the children that f_2.a yields, stops at text views and takes nothing from edit
 * fields; one view's labels come from f_2.g, its tag, its content description and its id entry
 * name. Each method falls back to null, or to false for the key test, when the a_2.b check is
 * true, and hands caught throwables to a_2.a.
 */
package app.events

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import eh.c_2
import eh.n
import i9.f_2
import java.util.Locale
import v9.a_2

object ViewHierarchyScanner {
    /**
     * Texts come from every view that f_2.a yields for f_2.h(view) except view itself, compared by
     * identity; a null f_2.h result gives an empty list.
     */
    @JvmStatic
    fun collectAllTexts(view: View): ArrayList<String>? {
        if (a_2.b(ViewHierarchyScanner::class.java)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            val root = f_2.h(view)
            if (root != null) {
                val siblings = ArrayList<View>()
                for (sibling in f_2.a(root)) {
                    if (view !== sibling) {
                        siblings.add(sibling)
                    }
                }
                for (sibling in siblings) {
                    texts.addAll(collectViewTexts(sibling)!!)
                }
            }
            return texts
        } catch (e: Throwable) {
            a_2.a(ViewHierarchyScanner::class.java, e)
        }
        return null
    }

    /**
     * Only candidates of 1 to 100 characters are kept, lowercased with the default locale; for
     * example, an empty tag is dropped and a "Submit" description becomes "submit".
     */
    @JvmStatic
    fun collectViewKeywords(view: View): ArrayList<String>? {
        if (a_2.b(ViewHierarchyScanner::class.java)) {
            return null
        }
        try {
            val indicators = ArrayList<String>()
            indicators.add(f_2.g(view))
            if (view.tag != null) {
                indicators.add(view.tag.toString())
            }
            if (view.contentDescription != null) {
                indicators.add(view.contentDescription.toString())
            }
            try {
                val viewId = view.id
                if (viewId != View.NO_ID) {
                    val resourceName = view.resources.getResourceName(viewId)
                    // Keep the entry name after the single '/' of the resource name
                    val resourceNames = c_2("/").b(resourceName).toTypedArray()
                    // Only a two-part result adds an indicator, taken from the second part.
                    if (resourceNames.size == 2) {
                        indicators.add(resourceNames[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }
            val validIndicators = ArrayList<String>()
            for (indicator in indicators) {
                if (indicator.length in 1..100) {
                    validIndicators.add(indicator.lowercase(Locale.getDefault()))
                }
            }
            return validIndicators
        } catch (e: Throwable) {
            a_2.a(ViewHierarchyScanner::class.java, e)
        }
        return null
    }

    /**
     * Returns true at the first indicator and key for which n.I0 returns true; a throw while
     * checking one indicator is reported and the loop moves on to the next.
     */
    @JvmStatic
    fun matchesAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
        if (a_2.b(ViewHierarchyScanner::class.java)) {
            return false
        }
        try {
            for (indicator in indicators) {
                if (a_2.b(this)) {
                    continue
                }
                try {
                    for (key in keys) {
                        if (n.I0(indicator, key, false)) {
                            return true
                        }
                    }
                } catch (e: Throwable) {
                    a_2.a(this, e)
                }
            }
        } catch (e: Throwable) {
            a_2.a(ViewHierarchyScanner::class.java, e)
        }
        return false
    }

    /**
     * Walks depth-first over the f_2.a children in order; a TextView adds its text, lowercased,
     * only when it is 1 to 99 characters long, and is not descended into.
     */
    fun collectViewTexts(view: View): ArrayList<String>? {
        if (a_2.b(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            // This check must come before the TextView one, since an EditText is a TextView and
            // would otherwise have its typed text collected.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            val children = ArrayList<View>()
            for (child in f_2.a(view)) {
                children.add(child)
            }
            for (child in children) {
                texts.addAll(collectViewTexts(child)!!)
            }
            return texts
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
        return null
    }
}
