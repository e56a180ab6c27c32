/*
 * Dialog button listener that holds a requesting origin and a WebView
 * GeolocationPermissions.Callback from construction, and on click hands both, plus the dialog and
 * button index, to Q9.a without inspecting them.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Q9;

public final class GeoPermissionAllowListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;

    public final String origin;

    public GeoPermissionAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Q9.a(callback, origin, dialog, which);
    }
}
