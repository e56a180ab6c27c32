/*
 * Holds the icon, title and tag RecyclerView of a tag-list section, passed in by the caller and
 * stored once.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TagListBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final RecyclerView tagRv;

    /**
     * The caller must look the views up; nothing here searches the layout.
     */
    public TagListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv, @NonNull TextView titleTv, @NonNull RecyclerView tagRv) {
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.tagRv = tagRv;

    }
}
