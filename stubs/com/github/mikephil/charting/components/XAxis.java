// Stand-in for MPAndroidChart's XAxis (not served), with the R8-named position field the app code sets.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    /** Where the labels go: 1 + the ordinal of an XAxisPosition, so 1 is TOP and 2 is BOTTOM. */
    public int H = 1;

    public XAxisPosition getPosition() {
        return XAxisPosition.values()[H - 1];
    }

    public void setPosition(XAxisPosition position) {
        H = position.ordinal() + 1;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
