/*
 * Inflates or binds activity_water. inflate builds the view tree with no parent and hands it to
 * bind. bind finds each child by id into an array, stops with an exception at the first absent
 * one, then passes the array entries by position to the private constructor.
 */
package layouts;

import ai.healthtracker.android.base.view.wave.MultiWaveHeader;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/** The views of activity_water: the wave with its labels, the cup buttons and the back arrow. */
public final class ActivityWaterBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView decreaseBtn;
    @NonNull
    public final ImageView increaseBtn;
    @NonNull
    public final TextView percentTv;
    @NonNull
    public final TextView selectedWaterTv;
    @NonNull
    public final TextView tvPercentageProgress;
    @NonNull
    public final TextView tvWaterAmount;
    @NonNull
    public final View waterSelectBtn;
    @NonNull
    public final MultiWaveHeader waveView;

    private ActivityWaterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull ImageView decreaseBtn, @NonNull ImageView increaseBtn, @NonNull TextView percentTv, @NonNull TextView selectedWaterTv, @NonNull TextView tvPercentageProgress, @NonNull TextView tvWaterAmount, @NonNull View waterSelectBtn, @NonNull MultiWaveHeader waveView) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.decreaseBtn = decreaseBtn;
        this.increaseBtn = increaseBtn;
        this.percentTv = percentTv;
        this.selectedWaterTv = selectedWaterTv;
        this.tvPercentageProgress = tvPercentageProgress;
        this.tvWaterAmount = tvWaterAmount;
        this.waterSelectBtn = waterSelectBtn;
        this.waveView = waveView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent layout params and is not attached;
        // the caller must add getRoot() to its container or set it as content.
        return bind(inflater.inflate(R.layout.activity_water, null, false));
    }

    /** Looks up the views under rootView, and throws naming the first one missing. */
    @NonNull
    public static ActivityWaterBinding bind(@NonNull View rootView) {
        // The position of each id here is the index read back below: for example
        // R.id.water_select_btn is ids[7], so its view lands in views[7] and becomes
        // waterSelectBtn.
        int[] ids = {R.id.back_arrow, R.id.decrease_btn, R.id.increase_btn, R.id.percent_tv, R.id.selected_water_tv,
                R.id.tv_percentage_progress, R.id.tv_water_amount, R.id.water_select_btn, R.id.wave_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName puts the missing id's full package:id/name form into the message
                // instead of a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[7] is passed uncast because waterSelectBtn is a plain View; each other entry is
        // cast to its field's type, and a layout view of another type throws ClassCastException
        // here.
        return new ActivityWaterBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                views[7], (MultiWaveHeader) views[8]);
    }
}
