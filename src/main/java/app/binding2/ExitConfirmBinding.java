/*
 * Plain holder for the exit confirmation views: an icon, a title, and the cancel and confirm
 * labels, each assigned once in the constructor. It is not a ViewDataBinding, keeps no dirty state
 * and does not store the root layout it receives.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExitConfirmBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    public ExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                              @NonNull TextView tvTitle, @NonNull TextView tvCancel,
                              @NonNull TextView tvConfirm) {
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
