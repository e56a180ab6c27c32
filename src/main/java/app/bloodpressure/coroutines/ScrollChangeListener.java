/*
 * Marks the owning InfoFragment as visited once a scroll leaves its view unable to move further
 * down, meaning the bottom has been reached.
 */
package app.bloodpressure.coroutines;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final InfoFragment fragment;

    public ScrollChangeListener(InfoFragment infoFragment) {
        this.fragment = infoFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        InfoFragment this$0 = this.fragment;
        int defaultInt = InfoFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // canScrollVertically(1) is false at or past the bottom, so every scroll event there sets
        // the flag again; scrolling back up never clears it.
        if (!view.canScrollVertically(1)) {
            this$0.setFirstVisit(true);
        }
    }
}
