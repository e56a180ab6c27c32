// Stand-in for an InMobi internal under its R8 name (InMobi is not served): called members only;
// no ad is ever loaded, so its dispatcher cases do nothing.
package host;

import android.view.MotionEvent;
import android.view.View;

public class TouchHost {
    public static boolean handleTouch(TouchHost target, View view, MotionEvent event) {
        return false;
    }
}
