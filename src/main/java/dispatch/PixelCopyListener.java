/*
 * Receives the PixelCopy result code and hands it, together with the BooleanHolder and n9_2
 * captured at construction, to n9_2.a; nothing is checked or stored here.
 */
package dispatch;

import android.view.PixelCopy;

import com.inmobi.media.n9_2;

import app.reflect.callable.BooleanHolder;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final BooleanHolder first;
    public final n9_2 second;

    public PixelCopyListener(BooleanHolder first, n9_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        n9_2.a(first, second, result);
    }
}
