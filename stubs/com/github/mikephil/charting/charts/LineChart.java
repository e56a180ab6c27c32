// Stand-in for MPAndroidChart's LineChart (not served): a plain view that draws its lines on a Canvas, with the members the app code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

import da.f_2;
import da.g;
import da.h_2;

/**
 * Draws each line of its data as segments between its points, the points as dots, the left axis
 * labels and the x axis labels, with grid lines where the axes ask for them. Touch and scaling
 * are kept as flags only: the chart does not react to gestures.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis only keeps its settings and is never drawn in this stub, unlike
     * MPAndroidChart, whose LineChart draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Legend and description are never drawn in this stub, while MPAndroidChart's LineChart draws
     * both when they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] extraOffsets = new float[4];
    private g data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public g getData() {
        return data;
    }

    public void setData(g data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        // This only records the flag, since this view has no gesture handling to switch off,
        // unlike MPAndroidChart, where turning touch off stops its drag and zoom gestures.
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // This only records the flag, and the chart never zooms here, unlike MPAndroidChart, where
        // this setting turns pinch and double-tap scaling on or off.
        scaleEnabled = enabled;
    }

    /** Space kept free around the plot, in pixels. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** R8's name of setExtraOffsets. */
    public void h(float left, float top, float right, float bottom) {
        setExtraOffsets(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] bounds = dataBounds();
        if (bounds == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            // Without data, MPAndroidChart draws only the no-data text and stops. This stub still
            // draws the axes over a 0 to 1 range when both the x axis and the left axis have a set
            // minimum and maximum.
            if (!xAxis.z || !xAxis.A || !axisLeft.z || !axisLeft.A) {
                return;
            }
            bounds = new float[] {0f, 1f, 0f, 1f};
        }
        float[] xRange = xAxis.range(bounds[0], bounds[1]);
        float[] yRange = axisLeft.range(bounds[2], bounds[3]);
        float labelWidth = axisLeft.isEnabled() && axisLeft.u ? textPaint(axisLeft).measureText(axisLeft.label(yRange[1])) + 8f : 0f;
        float labelHeight = xAxis.isEnabled() && xAxis.u ? xAxis.getTextSize() + 8f : 0f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        RectF plot = new RectF(
                getPaddingLeft() + extraOffsets[0] + labelWidth,
                getPaddingTop() + extraOffsets[1] + (labelsOnTop ? labelHeight : 0f),
                getWidth() - getPaddingRight() - extraOffsets[2],
                getHeight() - getPaddingBottom() - extraOffsets[3] - (labelsOnTop ? 0f : labelHeight));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        drawYAxis(canvas, plot, yRange);
        drawXAxis(canvas, plot, xRange, labelsOnTop);
        if (data != null) {
            for (h_2 set : data.dataSets) {
                drawSet(canvas, plot, set, xRange, yRange);
            }
        }
    }

    /** Lowest and highest x, lowest and highest y of all points, or null with no points. */
    private float[] dataBounds() {
        if (data == null) {
            return null;
        }
        float[] bounds = null;
        for (h_2 set : data.dataSets) {
            for (f_2 entry : set.entries) {
                if (bounds == null) {
                    bounds = new float[] {entry.x, entry.x, entry.y, entry.y};
                } else {
                    bounds[0] = Math.min(bounds[0], entry.x);
                    bounds[1] = Math.max(bounds[1], entry.x);
                    bounds[2] = Math.min(bounds[2], entry.y);
                    bounds[3] = Math.max(bounds[3], entry.y);
                }
            }
        }
        return bounds;
    }

    private Paint textPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setTypeface(axis.getTypeface());
        return paint;
    }

    private void drawYAxis(Canvas canvas, RectF plot, float[] range) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = plot.bottom - plot.height() * i / (count - 1);
            if (axisLeft.t) {
                line(canvas, axisLeft.getGridColor(), plot.left, y, plot.right, y);
            }
            if (axisLeft.u) {
                textPaint(axisLeft).setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.label(value), plot.left - 4f, y + axisLeft.getYOffset(), paint);
            }
        }
        if (axisLeft.s) {
            line(canvas, axisLeft.getAxisLineColor(), plot.left, plot.top, plot.left, plot.bottom);
        }
    }

    private void drawXAxis(Canvas canvas, RectF plot, float[] range, boolean labelsOnTop) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = (range[1] - range[0]) / (xAxis.getLabelCount() - 1);
        if (xAxis.q) {
            step = Math.max(step, xAxis.p);
        }
        for (float value = range[0]; value <= range[1] + step / 1000f; value += step) {
            float x = plot.left + plot.width() * (value - range[0]) / (range[1] - range[0]);
            if (xAxis.t) {
                line(canvas, xAxis.getGridColor(), x, plot.top, x, plot.bottom);
            }
            if (xAxis.u) {
                textPaint(xAxis).setTextAlign(Paint.Align.CENTER);
                float y = labelsOnTop ? plot.top - 4f : plot.bottom + xAxis.getTextSize() + 4f;
                canvas.drawText(xAxis.label(value), x, y + xAxis.getYOffset(), paint);
            }
        }
        if (xAxis.s) {
            float y = labelsOnTop ? plot.top : plot.bottom;
            line(canvas, xAxis.getAxisLineColor(), plot.left, y, plot.right, y);
        }
    }

    private void drawSet(Canvas canvas, RectF plot, h_2 set, float[] xRange, float[] yRange) {
        List<f_2> entries = set.entries;
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            xs[i] = plot.left + plot.width() * (entries.get(i).x - xRange[0]) / (xRange[1] - xRange[0]);
            ys[i] = plot.bottom - plot.height() * (entries.get(i).y - yRange[0]) / (yRange[1] - yRange[0]);
        }
        paint.setStrokeWidth(set.getLineWidth());
        for (int i = 1; i < entries.size(); i++) {
            line(canvas, set.getLineColor(), xs[i - 1], ys[i - 1], xs[i], ys[i]);
        }
        for (int i = 0; i < entries.size(); i++) {
            paint.setStyle(set.F ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setColor(set.z.isEmpty() ? set.getLineColor() : set.z.get(i % set.z.size()));
            canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), paint);
            if (set.j) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.b_5.isEmpty() ? Color.BLACK : set.b_5.get(i % set.b_5.size()));
                paint.setTextSize(set.m);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.formatValue(entries.get(i).y), xs[i], ys[i] - set.getCircleRadius() - 4f, paint);
            }
        }
        paint.setStrokeWidth(1f);
    }

    private void line(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
