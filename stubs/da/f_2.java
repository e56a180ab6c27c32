// Stand-in for MPAndroidChart's Entry (not served), under the R8 name the app code uses.
package da;

/** One point of a line: x and y in chart values. */
public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
