/*
 * Adapts PickerIconBean items to the text wheel of WheelPicker. setData keeps the beans and gives
 * the base wheel only their labels in the same order, so a position means the same item in both
 * lists. getCurrentItem and the wrapped listener turn a position back into its bean. onDraw lets
 * the base draw the text first and then paints the middle item's icon over it.
 */
package ai.healthtracker.android.base.view.wheelpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of {@link PickerIconBean} items: the wheel shows each item's label, and the icon of the
 * item in the middle row beside it. The listener is told the item itself.
 */
public class WheelIconPicker extends WheelPicker {
    private List<PickerIconBean> items = new ArrayList<>();

    public WheelIconPicker(Context context) {
        this(context, null);
    }

    public WheelIconPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public List getData() {
        return items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // The cast is unchecked, so a list holding anything other than PickerIconBean fails with
        // ClassCastException in the loop below, not here; null becomes an empty list.
        items = data == null ? new ArrayList<>() : (List<PickerIconBean>) data;
        List<String> labels = new ArrayList<>();
        for (PickerIconBean item : items) {
            labels.add(item.getContent());
        }
        // The base clamps its selected position against this label list, so labels must stay
        // index-for-index with items.
        super.setData(labels);
    }

    @Override
    public Object getCurrentItem() {
        int position = getCurrentItemPosition();
        // The position is out of range only when items is empty, where the base keeps it at 0.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // The base listener passes the label; the wrapper replaces it with items.get(position) and
        // keeps the index. A null listener clears it rather than being wrapped.
        super.setOnItemSelectedListener(listener == null ? null
                : (picker, data, position) -> listener.onItemSelected(picker, items.get(position), position));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getCurrentItem follows currentItemPosition, which changes only when the wheel comes to
        // rest, so during a drag the icon stays that of the last resting item.
        Object current = getCurrentItem();
        Bitmap icon = current == null ? null : ((PickerIconBean) current).getIcon();
        if (icon != null) {
            // The icon sits at the left padding, centred on the full view height rather than the
            // padded area: height 200 with a 40 px icon puts its top at 80.
            canvas.drawBitmap(icon, getPaddingLeft(), (getHeight() - icon.getHeight()) / 2f, null);
        }
    }
}
