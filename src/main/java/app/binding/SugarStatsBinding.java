/*
 * Declares the views of the sugar-history screen as final fields, plus two mutable click listeners
 * whose binding is left to a subclass. SugarHistoryBinding, for example, attaches clickListener to
 * titleTv and secondClickListener to its own back TextView. inflate() is the entry point: it
 * inflates frag_sugar_history through DataBindingUtil and returns the resulting binding typed as
 * this abstract class.
 */
package app.binding;

import ai.healthtracker.android.sugar.view.SugarStateUI;
import ai.healthtracker.android.sugar.view.SugarStatisticsUI;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import blood.heartrate.bloodsugar.blood.R;

import com.github.mikephil.charting.charts.LineChart;

public abstract class SugarStatsBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block rather than at its declaration, so it is not a compile-time
     * constant and other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final ImageView backIv;
    /**
     * Set by setClickListener in the subclass; SugarHistoryBinding attaches it to titleTv.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final LinearLayout historyLl;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final FrameLayout noDataFl;
    @NonNull
    public final TextView recordsTimesTv;
    /**
     * Set by setSecondClickListener; SugarHistoryBinding attaches it to its backTv, not to backIv.
     */
    public View.OnClickListener secondClickListener;
    @NonNull
    public final LinearLayout statLl;
    @NonNull
    public final TextView sugarAverageTv;
    @NonNull
    public final SugarStatisticsUI sugarComplianceUi;
    @NonNull
    public final SugarStateUI sugarHighCountUi;
    @NonNull
    public final SugarStatisticsUI sugarHighestUi;
    @NonNull
    public final SugarStateUI sugarLowCountUi;
    @NonNull
    public final SugarStatisticsUI sugarLowestUi;
    @NonNull
    public final SugarStateUI sugarNormalCountUi;
    @NonNull
    public final TextView sugarUnitTv;
    @NonNull
    public final SugarStateUI sugarVeryHighCountUi;
    @NonNull
    public final RecyclerView tagRv;
    @NonNull
    public final TextView titleTv;

    /**
     * Parameter order differs from field order, and several parameters share a type (SugarStateUI,
     * SugarStatisticsUI, TextView). A subclass that passes slots in the wrong position still
     * compiles but wires the wrong view.
     */
    public SugarStatsBinding(Object bindingComponent, View root, ImageView backIv, TextView titleTv, LinearLayout historyLl, LineChart lineChart, FrameLayout noDataFl, TextView recordsTimesTv, LinearLayout statLl, TextView sugarAverageTv, SugarStatisticsUI sugarComplianceUi, SugarStateUI sugarHighCountUi, SugarStatisticsUI sugarHighestUi, SugarStateUI sugarLowCountUi, SugarStatisticsUI sugarLowestUi, SugarStateUI sugarNormalCountUi, TextView sugarUnitTv, SugarStateUI sugarVeryHighCountUi, RecyclerView tagRv) {
        super(root, 0, bindingComponent);
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.historyLl = historyLl;
        this.lineChart = lineChart;
        this.noDataFl = noDataFl;
        this.recordsTimesTv = recordsTimesTv;
        this.statLl = statLl;
        this.sugarAverageTv = sugarAverageTv;
        this.sugarComplianceUi = sugarComplianceUi;
        this.sugarHighCountUi = sugarHighCountUi;
        this.sugarHighestUi = sugarHighestUi;
        this.sugarLowCountUi = sugarLowCountUi;
        this.sugarLowestUi = sugarLowestUi;
        this.sugarNormalCountUi = sugarNormalCountUi;
        this.sugarUnitTv = sugarUnitTv;
        this.sugarVeryHighCountUi = sugarVeryHighCountUi;
        this.tagRv = tagRv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener clickListener);

    /** Inflates frag_sugar_history, unattached, through the modules' binding mappers. */
    @NonNull
    public static SugarStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the returned root gets no layout params from a
        // container and sits in no view hierarchy until the caller attaches it.
        return DataBindingUtil.inflate(inflater, R.layout.frag_sugar_history, null, false);
    }
}
