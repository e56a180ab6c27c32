/*
 * Handles two RateDialog clicks by kind. Kind 0 launches RateDialogClickTask in the dialog's
 * lifecycle scope. Any other kind selects rating 4.
 */
package app.dialog2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The dialog serves as the coroutine's lifecycle owner and also receives selectRating.
     */
    public final RateDialog owner;

    public RefreshClickListener(RateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Because the task runs in the dialog's lifecycle scope, it is cancelled once that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new RateDialogClickTask(this.owner, null));
                return;
            default:
                this.owner.selectRating(4);
                return;
        }
    }
}
