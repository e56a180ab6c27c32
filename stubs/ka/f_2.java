// Stand-in for MPAndroidChart's Utils (not served), under the R8 names the app code uses.
package ka;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    /** R8's name of convertDpToPixel. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
