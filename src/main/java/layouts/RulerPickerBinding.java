/*
 * Holds the root layout, a confirm button, a RulerValuePicker and a value text view of one layout.
 * All four are passed in and stored as given, with no lookup and no checks.
 */
package layouts;

import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RulerPickerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RulerValuePicker rulerPicker;
    @NonNull
    public final TextView valueText;

    public RulerPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton, @NonNull RulerValuePicker rulerPicker, @NonNull TextView valueText) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.rulerPicker = rulerPicker;
        this.valueText = valueText;
    }

}
