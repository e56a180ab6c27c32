// Stand-in for MPAndroidChart's LineData (not served), under the R8 name the app code uses.
package da;

import java.util.Arrays;
import java.util.List;

/** The lines a chart shows. */
public class g {
    public final List<h_2> dataSets;

    public g(h_2... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }
}
