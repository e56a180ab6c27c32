/*
 * Abstract base for a home list row binding. It stores the row's Lottie background, shimmer frame,
 * state icon and text views as final fields, and leaves setClickListener to subclasses. A subclass
 * looks up the views, passes them up in constructor order and decides which view receives the
 * stored mClickListener.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemHomeBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read in its k() pass. ItemHomeBinding2 attaches it to
     * llRoot.
     */
    public View.OnClickListener mClickListener;

    @NonNull
    public final LottieAnimationView lottieBg;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final TextView tvDiv;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    /**
     * Argument order must match what subclasses pass. Several parameters share a type, so swapping
     * two of them would still compile and bind the wrong view.
     */
    public ItemHomeBinding(Object _bindingComponent, View _root,
                           LottieAnimationView lottieBg, LinearLayout llRoot,
                           ShimmerFrameLayout shimmerFrame, TextView tvDiv, ImageView ivState,
                           LinearLayout llState, TextView tvTime, TextView tvTitle,
                           TextView tvState, TextView tvValue, TextView tvValueUnit) {
        super(_root, 0, _bindingComponent);
        this.lottieBg = lottieBg;
        this.llRoot = llRoot;
        this.shimmerFrame = shimmerFrame;
        this.tvDiv = tvDiv;
        this.ivState = ivState;
        this.llState = llState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvState = tvState;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
