// Stand-in for MPAndroidChart's ValueFormatter (not served), under the R8 name the app code uses.
package ea;

/** Turns an axis or data value into the text the chart draws for it. */
public interface c_2 {
    /** R8's name of getFormattedValue. */
    String a(float value);
}
