/*
 * A View that draws its items as centred text rows and scrolls them through one float, offset. A
 * drag changes offset directly. Release starts a 150 ms ValueAnimator toward the nearest whole
 * row, and when it ends, moveTo stores the position and the listener is told. setData and the
 * non-animated setter call moveTo at once, with no callback. onMeasure fits the widest text and
 * five rows, and onDraw places every row relative to offset.
 */
package ai.healthtracker.android.base.view.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, each drawn as its toString. The item in the middle row is the
 * selected one. Dragging turns the wheel; on release it settles on the nearest item and tells the
 * listener which one.
 */
public class WheelPicker extends View {

    /**
     * Receives the picker, the item from its data list and that item's index.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Rows shown at once; the middle one is the selection. */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * One paint serves every row; onDraw changes its colour for each row.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size and fixed in the constructor. At a font scale of 2, the 20 sp text is 40
     * px, which gives 80 px rows.
     */
    private final float itemHeight;
    private List data = new ArrayList();
    private OnItemSelectedListener listener;
    private String maximumWidthText;
    /**
     * ARGB white with alpha 0x80, used for every row except the middle one.
     */
    private int itemTextColor = 0x80FFFFFF;
    private int selectedItemTextColor = Color.WHITE;
    /**
     * Both positions are assigned only in moveTo and always together, so in this code they hold
     * the same value.
     */
    private int selectedItemPosition;
    private int currentItemPosition;
    /** How far the wheel is turned, in pixels: position times itemHeight when it rests. */
    private float offset;
    /**
     * Stores the last y, so each move adds only the distance since the previous event.
     */
    private float lastTouchY;
    /**
     * Non-null only while a settle animation runs; stopSettling or the animation's end sets it
     * back to null.
     */
    private ValueAnimator settling;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * 2;
    }

    public List getData() {
        return data;
    }

    /** Keeps the selected position where the new data still has it, else the last item. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Clamps to the new range: a selection of 7 with 3 new items becomes 2; with an empty list
        // min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        // A running settle is cancelled first. Otherwise its updates would overwrite the new
        // offset, and its end would move to the old position and index into the new list.
        stopSettling();
        moveTo(position);
        // The measured width depends on the item texts, so new data needs a new layout.
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The text whose width sizes the wheel, in place of its widest item. */
    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        // The width comes from this text when it is set, so the view is measured again.
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    /** The item in the middle row, or null with no data. */
    public Object getCurrentItem() {
        // False only when data is empty, because setData and the setters keep the position inside
        // the list otherwise.
        return currentItemPosition < data.size() ? data.get(currentItemPosition) : null;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * Without animation the wheel jumps there and the listener is not told; with it the wheel
     * turns there and then tells the listener, as after a drag.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        // With no data there is no position to clamp to, so the call does nothing.
        if (data.isEmpty()) {
            return;
        }
        // Clamps requests into range: -3 becomes 0, and 10 with 4 items becomes 3.
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (animated) {
            settle(position);
        } else {
            stopSettling();
            moveTo(position);
        }
    }

    private void moveTo(int position) {
        selectedItemPosition = position;
        currentItemPosition = position;
        // The resting offset for a row: row 3 with 80 px rows is 240.
        offset = position * itemHeight;
        invalidate();
    }

    private void stopSettling() {
        if (settling != null) {
            // cancel triggers onAnimationCancel before onAnimationEnd, and the cancelled flag
            // makes the end handler do nothing.
            settling.cancel();
            settling = null;
        }
    }

    private void settle(final int position) {
        stopSettling();
        // Starts from the current offset, so after a release the wheel carries on from where the
        // finger left it.
        settling = ValueAnimator.ofFloat(offset, position * itemHeight);
        settling.setDuration(150);
        settling.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settling.addListener(new AnimatorListenerAdapter() {
            // One flag per animation, so cancelling one settle cannot silence a later one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Cleared before the listener runs, so the listener may start another settle
                // without stopSettling cancelling it.
                settling = null;
                moveTo(position);
                if (listener != null) {
                    // setData cancels any settle in progress, so data here is still the list that
                    // position was clamped against.
                    listener.onItemSelected(WheelPicker.this, data.get(position), position);
                }
            }
        });
        settling.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed and goes on to the parent.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops a settle partway, so the wheel holds still under the finger
                // at its current offset.
                stopSettling();
                lastTouchY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the later items to the middle.
                offset += lastTouchY - event.getY();
                // Keeps the wheel between the first and last row: 4 items of 80 px allow 0 to 240.
                offset = Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row: offset 130 / 80 = 1.625 settles on row 2. A cancelled
                // gesture settles the same way.
                settle(Math.round(offset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maximumWidthText takes the place of measuring every item.
        float textWidth = 0;
        if (maximumWidthText != null) {
            textWidth = paint.measureText(maximumWidthText);
        } else {
            for (Object item : data) {
                textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
            }
        }
        // One row height is added to the text width: 120 px of text with 80 px rows gives 200 plus
        // padding.
        int width = (int) Math.ceil(textWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
        // Five rows tall: 5 × 80 = 400 plus padding.
        int height = (int) Math.ceil(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre of the padded area, where the middle row's text is drawn.
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The row nearest the centre, found by rounding offset. It is highlighted even mid-drag,
        // before currentItemPosition changes.
        int middle = Math.round(offset / itemHeight);
        // ascent is negative, so this is the small shift from the baseline to the text's vertical
        // centre; subtracting it below centres each label on its y.
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        // Draws VISIBLE_ITEMS / 2 rows on each side plus one more, middle-3 to middle+3, so rows
        // partly scrolled in are drawn too; indexes outside the list are skipped.
        for (int i = middle - VISIBLE_ITEMS / 2 - 1; i <= middle + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            // The row's centre: with centerY 200, row 2, 80 px rows and offset 130, y is 200 + 160
            // − 130 = 230.
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == middle ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - baseline, paint);
        }
    }
}
