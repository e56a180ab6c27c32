/*
 * View binding for the item_sugar_history row. inflate builds the row without attaching it,
 * attaches it by hand if asked, and passes it to bind. bind looks up each required child by id and
 * wraps them with the LinearLayout root. The first view it cannot find stops the lookup and
 * throws, naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/**
 * One row of the sugar history: value, unit, level, state, time and a tinted line.
 */
public final class ItemSugarHistoryBinding {
    /**
     * The row's root; bind casts to LinearLayout, so any other root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final View vLine;

    private ItemSugarHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvState,
            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUnit,
            @NonNull TextView tvValue, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvState = tvState;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.vLine = vLine;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself, not the parent. Attaching by hand
        // afterwards keeps that, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_sugar_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSugarHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception names the first missing view: if
        // tv_time is absent, the message names tv_time.
        int id = R.id.tv_state;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState != null) {
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus != null) {
                id = R.id.tv_time;
                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    id = R.id.tv_unit;
                    TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
                    if (tvUnit != null) {
                        id = R.id.tv_value;
                        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
                        if (tvValue != null) {
                            id = R.id.v_line;
                            View vLine = ViewBindings.findChildViewById(rootView, id);
                            if (vLine != null) {
                                // Throws ClassCastException if the root is not a LinearLayout.
                                return new ItemSugarHistoryBinding((LinearLayout) rootView, tvState,
                                        tvStatus, tvTime, tvUnit, tvValue, vLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
