/*
 * Holds the top and bottom layouts, a recycler view, emptyImage and a content layout of one
 * screen, all as views handed in by the caller. It has no bind method and no root getter, so
 * building it and keeping the root are left to the caller.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContentBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final LinearLayout contentLayout;

    public ListContentBinding(@NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView emptyImage, @NonNull LinearLayout contentLayout) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.contentLayout = contentLayout;
    }

}
