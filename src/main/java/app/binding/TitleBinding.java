package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holder for a single title view, fixed at construction.
 */
public final class TitleBinding {

    @NonNull
    public final TextView titleTv;

    public TitleBinding(@NonNull TextView titleTv) {
        this.titleTv = titleTv;
    }
}
