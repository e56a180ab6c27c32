/*
 * Shows a goal-reached popup in a DialogFragment and passes a tap on its button to a callback set
 * by the caller. onCreateView inflates the layout, checks that four child views exist, and wraps
 * the root and two of those views in a ButtonViewBinding. onViewCreated attaches the click
 * listener through that binding, and onDestroyView clears the binding. An analytics event is
 * logged each time the dialog starts.
 */
package app.dialog4

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import blood.heartrate.bloodsugar.blood.R
import layouts.ButtonViewBinding

class GoalReachedDialog: DialogFragment() {

    val dialogTag = this::class.simpleName
    /**
     * This is non-null only between onCreateView and onDestroyView, and the !! uses below depend
     * on that.
     */
    var binding: layouts.ButtonViewBinding? = null
    /**
     * The callback receives this dialog and the tapped view, and clicks do nothing while it is
     * null.
     */
    var callback: ((GoalReachedDialog, View) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ret = super.onCreateDialog(savedInstanceState)
        // Makes the window's default background transparent, so only the inflated layout draws
        // behind the content.
        ret.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ret
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_goal_reached, container, false)
        val id = R.id.bg_iv
        // Each lookup throws with the resource name of the missing ID, so a layout that lacks any
        // of the four views fails here.
        val btn1 = view.findViewById<View>(id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = R.id.goal_reached_tv
        val tv1 = view.findViewById<TextView>(id1) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = R.id.got_it_btn
        val btn2 = view.findViewById<Button>(id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.water_bottle_iv
        view.findViewById<ImageView>(id3) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        // The cast needs the layout root to be a ConstraintLayout, and any other root throws
        // ClassCastException.
        binding = ButtonViewBinding(view as ConstraintLayout, btn1, btn2)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.logEvent("WATER_FINISH_POP")
    }

    /**
     * Wires the binding's actionButton to the callback; binding was set by onCreateView, which
     * runs before this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Click
        binding!!.actionButton.setOnClickListener { callback?.invoke(this, it) }
    }

    companion object {
        const val defaultFlag = 0
    }

}
