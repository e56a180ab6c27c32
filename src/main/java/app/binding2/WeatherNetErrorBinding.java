/*
 * Plain holder for the weather network-error view's icon and message label, each assigned once in
 * the constructor. The root layout parameter is accepted but not stored.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WeatherNetErrorBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    public WeatherNetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                  @NonNull TextView tvMessage) {
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }
}
