/*
 * Reads the system gesture insets from a WindowInsets; WindowInsets.Type and getInsets need API
 * level 30 or newer.
 */
package dispatch;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemGestureInsets {

    public static Insets getSystemGestureInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.systemGestures());
    }
}
