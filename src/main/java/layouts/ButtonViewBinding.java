/*
 * Holds the root layout, a divider view and an action button of one layout. The caller finds the
 * views and passes them in, because this class does no lookup of its own.
 */
package layouts;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Button actionButton;

    public ButtonViewBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView, @NonNull Button actionButton) {
        this.root = rootView;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
    }

}
