/*
 * Abstract holder for a reminder dialog's confirm label and picker divider. Subclasses pass in
 * views already looked up from the layout, and the base stores them as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReminderBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View pickerSplit;

    public DialogReminderBaseBinding(Object _bindingComponent, View _root, TextView tvConfirm,
                                     View pickerSplit) {
        super(_root, 0, _bindingComponent);
        this.tvConfirm = tvConfirm;
        this.pickerSplit = pickerSplit;
    }
}
