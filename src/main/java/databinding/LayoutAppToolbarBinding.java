/*
 * Built only through bind, which takes an already inflated toolbar view as the root, finds its
 * four children by id and passes them to the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The views of layout_app_toolbar: a back button, the title, a tips icon and a done text over a
 * content layout. The root is the content layout.
 */
public final class LayoutAppToolbarBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvDone;

    private LayoutAppToolbarBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
            @NonNull ImageView ivTips, @NonNull TextView titleText, @NonNull TextView tvDone) {
        this.root = root;
        // contentLayout is the same object as root, not a separate child, so any change made
        // through one is seen through the other.
        this.contentLayout = root;
        this.ivBack = ivBack;
        this.ivTips = ivTips;
        this.titleText = titleText;
        this.tvDone = tvDone;
    }

    @NonNull
    public static LayoutAppToolbarBinding bind(@NonNull View view) {
        // requireViewById throws IllegalArgumentException when an id has no match, and the cast
        // throws ClassCastException unless the given view is a RelativeLayout.
        return new LayoutAppToolbarBinding((RelativeLayout) view, view.requireViewById(R.id.iv_back),
                view.requireViewById(R.id.iv_tips), view.requireViewById(R.id.title_text),
                view.requireViewById(R.id.tv_done));
    }
}
