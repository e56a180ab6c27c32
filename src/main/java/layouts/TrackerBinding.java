/*
 * Holds the fourteen child views of the trends tab under a NestedScrollView root kept behind
 * getRoot. inflate builds the layout against an optional parent and passes the result to bind.
 * bind looks up each id into an array in a fixed order, and the private constructor unpacks that
 * array by index and casts each entry.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ai.healthtracker.android.bloodpressure.view.BSTrackerInfo;
import blood.heartrate.bloodsugar.blood.R;
import com.github.mikephil.charting.charts.LineChart;

/** Holds the views of the trends tab (layout tracker): the sugar, weight and blood pressure cards. */
public final class TrackerBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout bsLl;
    @NonNull
    public final TextView bsTitleText;
    @NonNull
    public final BSTrackerInfo bsTrackerInfo;
    @NonNull
    public final View bsContainer;
    @NonNull
    public final LinearLayout weightLl;
    @NonNull
    public final TextView weightTipsText;
    @NonNull
    public final LineChart weightLineChart;
    @NonNull
    public final View weightEmptyView;
    @NonNull
    public final LinearLayout bpLl;
    @NonNull
    public final TextView bpAverageText;
    @NonNull
    public final View bpOverlay;
    @NonNull
    public final LineChart bpLineChart;
    @NonNull
    public final View bpNoDataView;
    @NonNull
    public final RecyclerView bpTagRv;

    /**
     * views must follow the id order in bind: entries 0 to 3 are the sugar card, 4 to 7 the weight
     * card and 8 to 13 the blood pressure card; entries 3, 7, 10 and 12 stay plain View, and the
     * rest are cast.
     */
    private TrackerBinding(@NonNull NestedScrollView rootView, View[] views) {
        this.rootView = rootView;
        this.bsLl = (LinearLayout) views[0];
        this.bsTitleText = (TextView) views[1];
        this.bsTrackerInfo = (BSTrackerInfo) views[2];
        this.bsContainer = views[3];
        this.weightLl = (LinearLayout) views[4];
        this.weightTipsText = (TextView) views[5];
        this.weightLineChart = (LineChart) views[6];
        this.weightEmptyView = views[7];
        this.bpLl = (LinearLayout) views[8];
        this.bpAverageText = (TextView) views[9];
        this.bpOverlay = views[10];
        this.bpLineChart = (LineChart) views[11];
        this.bpNoDataView = views[12];
        this.bpTagRv = (RecyclerView) views[13];
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attachToRoot
        // stays false and attaching is done by addView below, so the returned binding's root is
        // the same view either way.
        View root = inflater.inflate(R.layout.tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of tracker under rootView, and throws naming the first one missing. */
    @NonNull
    public static TrackerBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.bs_ll, R.id.bs_title_text, R.id.bs_tracker_info, R.id.bs_container, R.id.weight_ll,
                R.id.weight_tips_text, R.id.weight_line_chart, R.id.weight_empty_view, R.id.bp_ll, R.id.bp_average_text,
                R.id.bp_overlay, R.id.bp_line_chart, R.id.bp_no_data_view, R.id.bp_tag_rv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first missing id stops the loop and its full resource name goes into the
                // message, so later ids are never searched.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast throws ClassCastException unless the given root is a NestedScrollView.
        return new TrackerBinding((NestedScrollView) rootView, views);
    }
}
