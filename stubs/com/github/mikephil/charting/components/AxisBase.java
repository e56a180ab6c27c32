// Stand-in for MPAndroidChart's AxisBase (not served): the R8-named fields and methods and the kept setters the app code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** An axis: its range, its labels, its grid lines and its line. */
public abstract class AxisBase extends ComponentBase {
    static final int DEFAULT_LABEL_COUNT = 6;

    /** Formats the labels; null writes the value itself. */
    public ea.c_2 g;
    /** Colour of the axis line. */
    public int h = Color.GRAY;
    /** Colour of the grid lines. */
    public int j = Color.LTGRAY;
    /** Smallest step between two labels, when q is set. */
    public float p = 1f;
    /** Whether p bounds the step between labels. */
    public boolean q;
    /** Whether the axis line is drawn. */
    public boolean s = true;
    /** Whether a grid line is drawn at each label. */
    public boolean t = true;
    /** Whether the labels are drawn. */
    public boolean u = true;
    /** Whether the minimum was set, rather than taken from the data. */
    public boolean z;
    /** Whether the maximum was set, rather than taken from the data. */
    public boolean A;
    /** Number of labels. */
    public int F = DEFAULT_LABEL_COUNT;
    private float minimum;
    private float maximum;

    public int getAxisLineColor() {
        return h;
    }

    public void setAxisLineColor(int color) {
        h = color;
    }

    public int getGridColor() {
        return j;
    }

    public void setGridColor(int color) {
        j = color;
    }

    public void setDrawAxisLine(boolean draw) {
        s = draw;
    }

    public void setDrawGridLines(boolean draw) {
        t = draw;
    }

    public void setDrawLabels(boolean draw) {
        u = draw;
    }

    public int getLabelCount() {
        return F;
    }

    /** Between 2 and 25 labels. */
    public void setLabelCount(int count) {
        F = Math.max(2, Math.min(25, count));
    }

    /** R8's name of setLabelCount. */
    public void k(int count) {
        setLabelCount(count);
    }

    public void resetLabelCount() {
        F = DEFAULT_LABEL_COUNT;
    }

    /** R8's name of resetLabelCount. */
    public void g() {
        resetLabelCount();
    }

    public void setAxisMinimum(float min) {
        minimum = min;
        z = true;
    }

    /** R8's name of setAxisMinimum. */
    public void i(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaximum(float max) {
        maximum = max;
        A = true;
    }

    /** R8's name of setAxisMaximum. */
    public void h(float max) {
        setAxisMaximum(max);
    }

    public void resetAxisMinimum() {
        z = false;
    }

    /** R8's name of resetAxisMinimum. */
    public void j() {
        resetAxisMinimum();
    }

    /** The range shown: the set bounds where set, else the data's lowest and highest values. */
    public float[] range(float dataMin, float dataMax) {
        float min = z ? minimum : dataMin;
        float max = A ? maximum : dataMax;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[] {min, max};
    }

    /** The label of a value: the formatter's text, or the value itself. */
    public String label(float value) {
        if (g != null) {
            return g.a(value);
        }
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }
}
