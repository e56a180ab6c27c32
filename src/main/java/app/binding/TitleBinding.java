/*
 * Wraps a single TextView that is itself the root of the tag-chip layout; getRoot() returns the
 * same view as titleTv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import blood.heartrate.bloodsugar.blood.R;

public final class TitleBinding {

    @NonNull
    public final TextView titleTv;

    public TitleBinding(@NonNull TextView titleTv) {
        this.titleTv = titleTv;
    }

    @NonNull
    public TextView getRoot() {
        return titleTv;
    }

    /** A chip of layout_sugar_tag; attached to parent when attachToParent is set. */
    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params, and attachment is done by hand below. The
        // layout's root must be a TextView or this cast throws ClassCastException, and
        // attachToParent with a null parent throws NullPointerException at addView.
        TextView root = (TextView) inflater.inflate(R.layout.layout_sugar_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TitleBinding(root);
    }
}
