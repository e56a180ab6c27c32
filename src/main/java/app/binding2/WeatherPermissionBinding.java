/*
 * Plain holder for the weather permission prompt's icon and message label, each set once in the
 * constructor. It keeps no reference to the root layout it is given.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WeatherPermissionBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    public WeatherPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                    @NonNull TextView tvMessage) {
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }
}
