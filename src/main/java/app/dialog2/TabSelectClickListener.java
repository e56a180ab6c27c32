/*
 * Selects a RateDialog rating on click: rating 1 for kind 0, rating 5 for any other kind.
 */
package app.dialog2;

import android.view.View;

public final class TabSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final RateDialog owner;

    public TabSelectClickListener(RateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.selectRating(1);
                return;
            default:
                this.owner.selectRating(5);
                return;
        }
    }
}
