package app.dialog2;

import android.view.View;

/**
 * kind 0 launches RateDialogClickTask in the owner's scope. Any other kind selects rating 4.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final int kind;
    public final RateDialog owner;

    public RefreshClickListener(RateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                gh.f_2.c(b.a_2.L(this.owner), null, 0, new RateDialogClickTask(this.owner, null), 3);
                return;
            default:
                this.owner.selectRating(4);
                return;
        }
    }
}
