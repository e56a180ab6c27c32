/*
 * Holds a horizontal row's root LinearLayout and its three TextViews, each set once by the
 * constructor; the tvAvg argument becomes centerTv.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StatRowBinding {

    @NonNull
    public final TextView centerTv;
    @NonNull
    public final TextView leftTv;
    @NonNull
    public final LinearLayout rootLl;
    @NonNull
    public final TextView rightTv;

    /**
     * Only stores references and does no lookup, so callers must pass views already found in the
     * row.
     */
    public StatRowBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTv, @NonNull TextView tvAvg, @NonNull TextView rightTv) {
        this.rootLl = rootView;
        this.leftTv = leftTv;
        this.centerTv = tvAvg;
        this.rightTv = rightTv;

    }
}
