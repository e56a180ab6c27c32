// Stand-in for the old support library's ActivityOptionsCompat, which arouter-api 1.5.2 reads
// options from; the app passes none.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
