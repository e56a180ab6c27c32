/*
 * Shows at most one first-run guide overlay on the home list. It first dismisses any overlay kept
 * in fragment.highlight. Then it checks the heart-rate, blood-pressure and sugar flags in that
 * order, and the first flag that is still true picks the guide. That guide logs its event and
 * highlights recycler item 0, 1 or 2 with its own parameter factory and click listener.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.highlightpro.HighlightPro
import android.graphics.Color
import app.core.tasks.getBoolean

class HomeGuideCoroutine(private val fragment: HomeFragment) {
    suspend fun run() {
        val fragment = fragment
        // This runs before any flag is checked, so an earlier overlay is removed even when no new
        // guide is shown.
        fragment.highlight?.dismiss()
        // The default of true means a flag that was never saved counts as not yet shown.
        if (getBoolean(fragment.requireContext(), "GUIDE_TIPS_HR", true)) {
            AnalyticsTracker.instance.logEvent("YINDAO_HEART_POP")
            // The `!!` throws if the recycler has no layout manager. If findViewByPosition returns null, no guide
            // shows on this call, and later guides are not tried instead.
            val target = fragment._binding.infoRecycler.layoutManager!!.findViewByPosition(0)
            if (target != null) {
                val pro = HighlightPro.with(fragment)
                // Storing the overlay before show lets the next run, or other code holding the
                // fragment, dismiss it.
                fragment.highlight = pro
                pro.setHighlightParameter(HeartGuideHighlightFactory(target, fragment)).setBackgroundColor(Color.parseColor("#B3000000")).setOnHighLightClickCallback(HeartGuideClickListener(fragment)).interceptBackPressed(true).show()
            }
        } else {
            // This check is reached only once the heart-rate tip is marked done.
            if (getBoolean(fragment.requireContext(), "GUIDE_TIPS_BP", true)) {
                AnalyticsTracker.instance.logEvent("YINDAO_BLOOD_POP")
                val target2 = fragment._binding.infoRecycler.layoutManager!!.findViewByPosition(1)
                if (target2 != null) {
                    val pro = HighlightPro.with(fragment)
                    fragment.highlight = pro
                    pro.setHighlightParameter(BpHighlightParamLambda(target2, fragment)).setBackgroundColor(Color.parseColor("#B3000000")).setOnHighLightClickCallback(BloodGuideClickListener(fragment)).interceptBackPressed(true).show()
                }
            } else {
                // If all three flags are false, the run shows nothing, and only the dismiss above
                // takes effect.
                if (getBoolean(fragment.requireContext(), "GUIDE_TIPS_BS", true)) {
                    AnalyticsTracker.instance.logEvent("YINDAO_SUGAR_POP")
                    val target3 = fragment._binding.infoRecycler.layoutManager!!.findViewByPosition(2)
                    if (target3 != null) {
                        val pro = HighlightPro.with(fragment)
                        fragment.highlight = pro
                        pro.setHighlightParameter(BloodGuideHighlightFactory(target3, fragment)).setBackgroundColor(Color.parseColor("#B3000000")).setOnHighLightClickCallback(SugarGuideClickListener(fragment)).interceptBackPressed(true).show()
                    }
                }
            }
        }
    }
}
