/*
 * Holds the icon, title and value views of one sugar-state item. They are found inside the
 * SugarStateUI the layout was inflated into, which also serves as stateUi.
 */
package app.binding;

import ai.healthtracker.android.sugar.view.SugarStateUI;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

public final class SugarStateItemBinding {

    @NonNull
    public final View stateUi;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView valueTv;

    public SugarStateItemBinding(@NonNull SugarStateUI stateUi, @NonNull ImageView iconIv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
        this.stateUi = stateUi;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.valueTv = valueTv;

    }

    /** Inflates layout_sugar_state into parent, which keeps its views. */
    @NonNull
    public static SugarStateItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull SugarStateUI parent) {
        // With a non-null parent, this two-argument inflate attaches the layout to parent, so the
        // lookups below search the parent's whole tree. If the layout is inflated twice into the
        // same parent, the lookups return views from the first copy.
        inflater.inflate(R.layout.layout_sugar_state, parent);
        return new SugarStateItemBinding(parent, parent.findViewById(R.id.icon_iv),
                parent.findViewById(R.id.title_tv), parent.findViewById(R.id.value_tv));
    }
}
