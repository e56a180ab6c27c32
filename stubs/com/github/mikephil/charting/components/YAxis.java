// Stand-in for MPAndroidChart's YAxis (not served).
package com.github.mikephil.charting.components;

/** The vertical axis on the left or right of the chart. */
public class YAxis extends AxisBase {
}
