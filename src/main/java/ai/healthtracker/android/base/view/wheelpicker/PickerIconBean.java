package ai.healthtracker.android.base.view.wheelpicker;

import android.graphics.Bitmap;

/** An item of a {@link WheelIconPicker}: its kind, its label and the icon drawn beside it. */
public interface PickerIconBean {
    int getType();

    String getContent();

    Bitmap getIcon();
}
