/*
 * Holds the seven views of the sugar indicator layout. Construction is public, so
 * SugarIndicatorInflater can build the instance that inflate returns. There is no root getter: the
 * views live inside the SugarIndicator given as parent.
 */
package app.binding;

import ai.healthtracker.android.sugar.view.SugarIndicator;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sugar.ui.SugarIndicatorInflater;

/**
 * The views of layout_sugar_indicator inside a SugarIndicator: the range labels, the bar and the
 * value marker.
 */
public final class SugarIndicatorBinding {
    @NonNull
    public final TextView diabetesTv;
    @NonNull
    public final LinearLayout indicatorLl;
    @NonNull
    public final TextView normalTv;
    @NonNull
    public final TextView prediabetesTv;
    @NonNull
    public final TextView unitTv;
    @NonNull
    public final LinearLayout valueLl;
    @NonNull
    public final TextView valueTv;

    public SugarIndicatorBinding(@NonNull TextView diabetesTv, @NonNull LinearLayout indicatorLl,
            @NonNull TextView normalTv, @NonNull TextView prediabetesTv, @NonNull TextView unitTv,
            @NonNull LinearLayout valueLl, @NonNull TextView valueTv) {
        this.diabetesTv = diabetesTv;
        this.indicatorLl = indicatorLl;
        this.normalTv = normalTv;
        this.prediabetesTv = prediabetesTv;
        this.unitTv = unitTv;
        this.valueLl = valueLl;
        this.valueTv = valueTv;
    }

    /** Inflates the layout into parent, which keeps it. */
    @NonNull
    public static SugarIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull SugarIndicator parent) {
        // Only the inflater's context is passed on; the LayoutInflater itself is not used beyond
        // that.
        return new SugarIndicatorInflater(inflater.getContext(), parent).invoke();
    }
}
