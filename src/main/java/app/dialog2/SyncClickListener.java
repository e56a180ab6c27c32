/*
 * Handles two RateDialog clicks by kind. Kind 0 selects rating 2. Any other kind launches
 * RateDialogActionTask in the dialog's lifecycle scope.
 */
package app.dialog2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SyncClickListener implements View.OnClickListener {
    public final int kind;
    public final RateDialog owner;

    public SyncClickListener(RateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.selectRating(2);
                return;
            default:
                // The task is tied to the dialog's lifecycle scope, so destroying the dialog
                // cancels it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new RateDialogActionTask(this.owner, null));
                return;
        }
    }
}
