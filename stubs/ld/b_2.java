// Stand-in for Firebase Crashlytics' FileStore (not served), under the R8 name the app code uses.
package ld;

import java.io.File;

/** Where Crashlytics keeps its files. */
public class b_2 {
    /** The files directory. */
    public final File b_5;

    public b_2(File filesDir) {
        this.b_5 = filesDir;
    }
}
