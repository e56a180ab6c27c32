/*
 * View binding for a list screen rooted at a LinearLayout. bind finds each child by id and builds
 * the instance, or the constructor can be given the views directly. Only the root is private and
 * reached through getRoot; the other views are public fields.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

public final class InfoListBinding {
    @NonNull
    private final LinearLayout rootView;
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

    public InfoListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull RecyclerView infoRecycler, @NonNull RecyclerView otherRecycler, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.infoRecycler = infoRecycler;
        this.otherRecycler = otherRecycler;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks up the views of frag_home under rootView, and throws naming the first one missing. */
    @NonNull
    public static InfoListBinding bind(@NonNull View rootView) {
        // The order of ids fixes each view's index in views, and the constructor call below reads
        // views by position. Reordering one without the other swaps views or makes a cast fail.
        int[] ids = {R.id.content_layout, R.id.icon_image, R.id.info_recycler, R.id.other_recycler, R.id.title_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first id not found under rootView, so later ids are not checked. The
            // message carries the full resource name of the missing id.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView itself must be a LinearLayout, or this cast throws ClassCastException; each
        // found view must also have the type it is cast to.
        return new InfoListBinding((LinearLayout) rootView, (ConstraintLayout) views[0], (ImageView) views[1],
                (RecyclerView) views[2], (RecyclerView) views[3], (TextView) views[4]);
    }
}
