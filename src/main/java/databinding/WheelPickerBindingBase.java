/*
 * Data binding base for a wheel picker layout with a title, hour and minute pickers, and a type
 * icon picker. It holds those views as final fields and a click listener variable that the
 * subclass attaches through setListener.
 */
package databinding;

import ai.healthtracker.android.base.view.wheelpicker.WheelIconPicker;
import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WheelPickerBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public View.OnClickListener listener;
    @NonNull
    public final TextView title;
    @NonNull
    public final WheelPicker hourPicker;
    @NonNull
    public final WheelPicker minutePicker;
    @NonNull
    public final WheelIconPicker typePicker;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Argument order is title, hour, minute, type; the subclass fills them from binding slots 1,
     * 5, 6 and 4, so reordering either side swaps the pickers.
     */
    public WheelPickerBindingBase(Object obj, View view, TextView textView, WheelPicker wheelPicker, WheelPicker wheelPicker2, WheelIconPicker wheelIconPicker) {
        super(view, 0, obj);
        this.title = textView;
        this.hourPicker = wheelPicker;
        this.minutePicker = wheelPicker2;
        this.typePicker = wheelIconPicker;
    }

    /**
     * The subclass stores the listener and sets its dirty bit so the next binding pass attaches it
     * to the title.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
