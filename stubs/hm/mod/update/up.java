// Stand-in for an unknown hook called first in SplashAct.onCreate (no known SDK provides it): it
// does nothing.
package hm.mod.update;

import android.app.Activity;

public class up {
    public static void process(Activity activity) {
    }
}
