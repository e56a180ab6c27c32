/*
 * Runnable that shows the owner's current AdInfo on the given Activity when run.
 */
package ads2;

import android.app.Activity;

public final class ShowBannerTask implements Runnable {
    public final Activity activity;
    public final ScarAdHandlerBase owner;

    public ShowBannerTask(ScarAdHandlerBase scarAdHandlerBase, Activity activity) {
        this.owner = scarAdHandlerBase;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // adInfo is read when the task runs, not when it is built, and it must be set by then or
        // this throws NullPointerException.
        this.owner.adInfo.show(this.activity);
    }
}
