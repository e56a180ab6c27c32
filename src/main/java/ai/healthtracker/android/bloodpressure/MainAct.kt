/*
 * The ARouter screen /main/main. It shows one of four fragments in main_container, chosen by
 * clicks on the views whose ids are the TABS keys. switchTab hides the current fragment and shows
 * the new one, or creates it on first use with its id as tag, so each tab's fragment is kept once
 * made. The chosen id is saved and restored when the activity is recreated. Only on a fresh start
 * does routeFromIntent pass the intent's target path and extras on to ARouter.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.base.activity.AdActivity
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.bloodpressure.coroutines.HomeFragment
import app.bloodpressure.coroutines.InfoFragment
import app.bloodpressure.coroutines.SetFragment
import app.tracker.TrackerFragment
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The home screen: hosts the four tabs and opens the screen a notification or shortcut named,
 * with the extras the splash forwarded.
 */
@Route(path = "/main/main")
class MainAct : AdActivity() {

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0

        /** Tab id to the fragment it shows. */
        private val TABS = linkedMapOf<Int, () -> Fragment>(
            R.id.item_home to ::HomeFragment,
            R.id.item_tracker to ::TrackerFragment,
            R.id.item_info to ::InfoFragment,
            R.id.item_set to ::SetFragment
        )
    }

    /** Set while a tab switch is in progress; a switch asked for meanwhile is dropped. */
    var tabLocked = false
    /**
     * Set and cleared together with tabLocked inside switchTab.
     */
    var tabPending = false
    /**
     * 0 means no tab yet. No fragment carries the tag "0", so the first switch hides nothing.
     */
    private var currentTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        for (id in TABS.keys) {
            // Each click passes the clicked view's own id, which is a TABS key.
            findViewById<View>(id)?.setOnClickListener { switchTab(it.id) }
        }
        // 0 is also the value for "nothing saved", so home is shown then.
        val restoredTab = savedInstanceState?.getInt("current_tab", 0) ?: 0
        switchTab(if (restoredTab != 0) restoredTab else R.id.item_home)
        // Skipped when the activity is restored, so the routed screen does not open again.
        if (savedInstanceState == null) routeFromIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_tab", currentTab)
    }

    fun switchTab(@IdRes itemId: Int) {
        // The same tab is not switched again. tabLocked drops a call made while commitNow below is
        // still running.
        if (tabLocked || itemId == currentTab) return
        tabLocked = true
        tabPending = true
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Fragments are tagged with their tab id as a string, so this finds the one now showing.
        fm.findFragmentByTag(currentTab.toString())?.let { transaction.hide(it) }
        val shown = fm.findFragmentByTag(itemId.toString())
        if (shown != null) {
            transaction.show(shown)
        } else {
            // getValue throws NoSuchElementException for an id that is not a TABS key.
            transaction.add(R.id.main_container, TABS.getValue(itemId)(), itemId.toString())
        }
        // commitNow runs synchronously, so by the next line the new fragment is in place and the
        // selection state can follow it.
        transaction.commitNow()
        for (id in TABS.keys) {
            // Exactly the chosen tab's view is marked selected; the others are cleared.
            findViewById<View>(id)?.isSelected = id == itemId
        }
        currentTab = itemId
        tabLocked = false
        tabPending = false
    }

    private fun routeFromIntent() {
        val path = intent.getStringExtra("notification_class_name")
        // Without a target path nothing is opened.
        if (path.isNullOrEmpty()) return
        // Missing extras are forwarded as defaults: -1 for shortcut_type and 0 for the other
        // three.
        ARouter.getInstance().build(path)
            .withInt("shortcut_type", intent.getIntExtra("shortcut_type", -1))
            .withInt("FORM_NOTIFICATION_RESIDENT_TAG", intent.getIntExtra("FORM_NOTIFICATION_RESIDENT_TAG", 0))
            .withInt("INFO_TYPE", intent.getIntExtra("INFO_TYPE", 0))
            .withInt("INFO_DET_TYPE", intent.getIntExtra("INFO_DET_TYPE", 0))
            .navigation(this)
    }
}
