package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of an info screen rooted in a LinearLayout. There are two lists, so argument
 * order matters.
 */
public final class InfoListBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView infoRecycler;
    @NonNull
    public final RecyclerView otherRecycler;
    @NonNull
    public final TextView titleText;

    /**
     * infoRecycler comes before otherRecycler, and swapping these two arguments swaps the lists
     * without any error.
     */
    public InfoListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull RecyclerView infoRecycler, @NonNull RecyclerView otherRecycler, @NonNull TextView titleText) {
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.infoRecycler = infoRecycler;
        this.otherRecycler = otherRecycler;
        this.titleText = titleText;
    }

}
