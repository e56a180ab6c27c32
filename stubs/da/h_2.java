// Stand-in for MPAndroidChart's LineDataSet (not served), under the R8 names the app code uses.
package da;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** One line of a chart: its points and how they are drawn. */
public class h_2 {
    public final List<f_2> entries;
    /** Whether each point's value is written above it. */
    public boolean j;
    /** Text size of the values, in pixels. */
    public float m = 24f;
    /** Colours of the values, one per point in turn. */
    public List<Integer> b_5 = new ArrayList<>();
    /** Whether a point is drawn as a ring rather than a dot. */
    public boolean F = true;
    /** Colours of the points, one per point in turn. */
    public List<Integer> z = new ArrayList<>();
    private int lineColor = Color.DKGRAY;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private ea.c_2 valueFormatter;

    public h_2(List<f_2> entries) {
        this.entries = entries;
        b_5.add(Color.BLACK);
        z.add(Color.DKGRAY);
    }

    /** R8's name of setCircleRadius, in pixels. */
    public void f0(float radius) {
        circleRadius = radius;
    }

    /** R8's name of setColor: the colour of the line. */
    public void b0(int color) {
        lineColor = color;
    }

    /** R8's name of setLineWidth, in pixels. */
    public void e0(float width) {
        lineWidth = width;
    }

    /** R8's name of setValueFormatter. */
    public void A(ea.c_2 formatter) {
        valueFormatter = formatter;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** The text of a point's value: the formatter's, or the value with one decimal. */
    public String formatValue(float value) {
        return valueFormatter != null ? valueFormatter.a(value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
