// Stand-in for MPAndroidChart's ComponentBase (not served): the R8-named fields and the kept setters the app code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What the legend, the description and the axes share: whether shown, and their text style. */
public abstract class ComponentBase {
    /** Whether the component is drawn. */
    public boolean a = true;
    /** Typeface of the text. */
    public Typeface d;
    /** Colour of the text. */
    public int f = Color.BLACK;
    private float textSize = 24f;
    private float yOffset;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public Typeface getTypeface() {
        return d;
    }

    public void setTypeface(Typeface typeface) {
        d = typeface;
    }

    public int getTextColor() {
        return f;
    }

    public void setTextColor(int color) {
        f = color;
    }

    public float getTextSize() {
        return textSize;
    }

    /** In pixels. */
    public void setTextSize(float size) {
        textSize = size;
    }

    /** R8's name of setTextSize. */
    public void a(float size) {
        setTextSize(size);
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Shifts the text down by this many pixels (up when negative). */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    /** R8's name of setYOffset. */
    public void b(float offset) {
        setYOffset(offset);
    }
}
