/*
 * Holds the root and four views of the sugar statistics layout. inflate hands the inflater's
 * context and the parent SugarStatisticsUI to SugarStatisticsInflater and returns the binding it
 * builds.
 */
package app.binding;

import ai.healthtracker.android.sugar.view.SugarStatisticsUI;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sugar.ui.SugarStatisticsInflater;

/**
 * The views of layout_sugar_statistics inside a SugarStatisticsUI: icon, label, value and unit.
 */
public final class SugarStatisticsBinding {
    /**
     * getRoot returns this exactly as the constructor received it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final TextView unitTv;
    @NonNull
    public final TextView valueTv;

    public SugarStatisticsBinding(@NonNull View rootView, @NonNull ImageView iconIv,
            @NonNull TextView labelTv, @NonNull TextView unitTv, @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.labelTv = labelTv;
        this.unitTv = unitTv;
        this.valueTv = valueTv;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which keeps it. */
    @NonNull
    public static SugarStatisticsBinding inflate(@NonNull LayoutInflater inflater, @NonNull SugarStatisticsUI parent) {
        // Only the inflater's context is passed on, not the LayoutInflater itself.
        return new SugarStatisticsInflater(inflater.getContext(), parent).invoke();
    }
}
