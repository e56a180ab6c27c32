// Stand-in for MPAndroidChart's DefaultValueFormatter (not served), under the R8 name the app code uses.
package r0;

import java.util.Locale;

/** Writes a value with a fixed number of decimals. */
public class a_2 implements ea.c_2 {
    private final int digits;

    public a_2(int digits) {
        this.digits = digits;
    }

    @Override
    public String a(float value) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
