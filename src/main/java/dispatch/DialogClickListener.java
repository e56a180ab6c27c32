/*
 * Turns a dialog button click into a static handler call, passing on the stored object together
 * with the dialog and the index of the pressed button.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Q9;

import views.AdDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;

    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 treats the target as a JsResult, and any other value, negatives included, treats
        // it as an AdDialog; a mismatched pairing throws ClassCastException when the click
        // arrives.
        switch (kind) {
            case 0:
                Q9.b((JsResult) target, dialog, which);
                break;
            default:
                AdDialog.onButtonClick((AdDialog) target, dialog, which);
                break;
        }
    }
}
