package app.dialog2;

import android.view.View;

/**
 * kind 0 selects rating 2. Any other kind launches RateDialogActionTask in the owner's scope.
 */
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
                gh.f_2.c(b.a_2.L(this.owner), null, 0, new RateDialogActionTask(this.owner, null), 3);
                return;
        }
    }
}
