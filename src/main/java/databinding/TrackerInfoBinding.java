/*
 * Finds the five statistic views of tracker_info under a given root and keeps them, with the root
 * cast to LinearLayout behind getRoot. bind collects them into an array in a fixed id order, and
 * the private constructor unpacks that array by index, so the two orders must match.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/** Holds the views of tracker_info: the sugar statistics of the trends tab. */
public final class TrackerInfoBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView compTv;
    @NonNull
    public final TextView highestTv;
    @NonNull
    public final TextView highestUnitTv;
    @NonNull
    public final TextView lowestTv;
    @NonNull
    public final TextView lowestUnitTv;

    /**
     * views must hold five entries in the order of the ids in bind, with index 0 being comp_tv and
     * index 4 lowest_unit_tv; each entry is cast to TextView.
     */
    private TrackerInfoBinding(@NonNull LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.compTv = (TextView) views[0];
        this.highestTv = (TextView) views[1];
        this.highestUnitTv = (TextView) views[2];
        this.lowestTv = (TextView) views[3];
        this.lowestUnitTv = (TextView) views[4];
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks up the views of tracker_info under rootView, and throws naming the first one missing. */
    @NonNull
    public static TrackerInfoBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.comp_tv, R.id.highest_tv, R.id.highest_unit_tv, R.id.lowest_tv, R.id.lowest_unit_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the first missing id, in
                // package:id/name form; ids after it are never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new TrackerInfoBinding((LinearLayout) rootView, views);
    }
}
