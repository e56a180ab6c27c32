/*
 * Abstract base for time picker dialog bindings. It stores the confirm label, the divider and the
 * hour and minute WheelPickers, and leaves setClickListener to subclasses.
 */
package app.binding2;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WheelPickerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Kept here rather than in the subclass. DialogReminderMedicationBinding writes it in
     * setClickListener and reads it in k() to set tvConfirm's listener.
     */
    public View.OnClickListener clickListener;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View pickerSplit;

    @NonNull
    public final WheelPicker wpHour;

    @NonNull
    public final WheelPicker wpMin;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WheelPickerBinding(Object _bindingComponent, View _root,
                              TextView tvConfirm, View pickerSplit, WheelPicker wpHour, WheelPicker wpMin) {
        super(_root, 0, _bindingComponent);
        this.tvConfirm = tvConfirm;
        this.pickerSplit = pickerSplit;
        this.wpHour = wpHour;
        this.wpMin = wpMin;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
