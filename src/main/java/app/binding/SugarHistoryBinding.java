/*
 * Resolves the sugar-history layout's 22 view slots once, hands 17 of them to SugarStatsBinding,
 * and keeps one extra TextView, backTv, from slot 1. setClickListener and setSecondClickListener
 * each store a listener, set bit 0x1 or 0x2 and request an update. k() then snapshots and clears
 * the flag word under the lock. It attaches clickListener to titleTv and secondClickListener to
 * backTv only where their own bits, or the initial-bind bit 0x4, are set.
 */
package app.binding;

import ai.healthtracker.android.sugar.view.SugarStateUI;
import ai.healthtracker.android.sugar.view.SugarStatisticsUI;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;


import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;

public final class SugarHistoryBinding extends SugarStatsBinding {

    /**
     * Slots 0 (the root RelativeLayout), 1 (backTv) and 2 (titleTv) have no entry here; the 22 in
     * the public constructor is one past the highest slot, 21.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 3);
        viewIds.put(R.id.back_iv, 4);
        viewIds.put(R.id.scroll_view, 5);
        viewIds.put(R.id.records_times_tv, 6);
        viewIds.put(R.id.sugar_average_tv, 7);
        viewIds.put(R.id.sugar_unit_tv, 8);
        viewIds.put(R.id.stat_ll, 9);
        viewIds.put(R.id.sugar_normal_count_ui, 10);
        viewIds.put(R.id.sugar_high_count_ui, 11);
        viewIds.put(R.id.sugar_very_high_count_ui, 12);
        viewIds.put(R.id.sugar_low_count_ui, 13);
        viewIds.put(R.id.sugar_compliance_ui, 14);
        viewIds.put(R.id.sugar_highest_ui, 15);
        viewIds.put(R.id.sugar_lowest_ui, 16);
        viewIds.put(R.id.line_chart, 17);
        viewIds.put(R.id.tag_rv, 18);
        viewIds.put(R.id.history_ll, 19);
        viewIds.put(R.id.no_data_fl, 20);
        viewIds.put(R.id.lottie_view, 21);
    }

    @NonNull
    public final TextView backTv;
    /**
     * Starts with all bits set; the constructor narrows it to 0x4, so the first rebind sets both
     * listeners.
     */
    public long mDirtyFlags = -1L;

    public SugarHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 22, viewIds));
    }

    // The views are looked up once and shared with the base constructor.
    private SugarHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows SugarStatsBinding's parameters: slot 2 becomes titleTv. The
        // back_iv view from slot 4 becomes backIv, which is a different view from the backTv set
        // below.
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[19], (LineChart) bindings[17], (FrameLayout) bindings[20], (TextView) bindings[6], (LinearLayout) bindings[9], (TextView) bindings[7], (SugarStatisticsUI) bindings[14], (SugarStateUI) bindings[11], (SugarStatisticsUI) bindings[15], (SugarStateUI) bindings[13], (SugarStatisticsUI) bindings[16], (SugarStateUI) bindings[10], (TextView) bindings[8], (SugarStateUI) bindings[12], (RecyclerView) bindings[18]);
        LottieAnimationView lottieView = (LottieAnimationView) bindings[21];
        NestedScrollView scrollView = (NestedScrollView) bindings[5];
        LinearLayout toolBar = (LinearLayout) bindings[3];
        this.titleTv.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The base class has no field for this view, so this class holds it and binds it itself.
        this.backTv = (TextView) bindings[1];
        this.backTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final void k() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener secondClickListener = this.secondClickListener;
        // 0x1: click listener changed, 0x2: second click listener changed, 0x4: initial bind
        long secondListenerDirty = dirtyFlags & 0x6;
        // Example: flags of 0x4 after construction give nonzero results for both 0x4 & 0x5 and 0x4
        // & 0x6, so both views get their listeners. A later flag word of 0x2 skips titleTv (0x2 &
        // 0x5 = 0) and updates only backTv.
        if ((dirtyFlags & 0x5) != 0) {
            this.titleTv.setOnClickListener(clickListener);
        }
        if (secondListenerDirty != 0) {
            this.backTv.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i();
        o();
    }

    @Override
    public final void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        i();
        o();
    }
}
