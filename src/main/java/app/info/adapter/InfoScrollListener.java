/*
 * Flags the info title activity once the scrolled view can no longer move downward.
 */
package app.info.adapter;

import ai.healthtracker.android.bloodpressure.info.InfoTitleAct;

import android.view.View;

public final class InfoScrollListener implements View.OnScrollChangeListener {
    public final InfoTitleAct activity;

    public InfoScrollListener(InfoTitleAct infoTitleAct) {
        this.activity = infoTitleAct;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // marks the page as scrolled to the bottom
        if (!v.canScrollVertically(1)) {
            // This flag is only ever set to true here, so scrolling back up leaves it set.
            this.activity.featureTracked = true;
        }
    }
}
