package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;


/**
 * Base for the two-cell home item. Each handler goes to one cell, and both are kept as plain
 * OnClickListener fields.
 */
public abstract class ItemHomeHorNorBinding extends ViewDataBinding {
    public View.OnClickListener mViewClickHandler;

    public View.OnClickListener mMultiClickListener;

    @NonNull
    public final ShimmerFrameLayout shimmerItem1;

    @NonNull
    public final ShimmerFrameLayout shimmerItem2;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvUnitItem1;

    public ItemHomeHorNorBinding(Object _bindingComponent, View _root,
                                 ShimmerFrameLayout shimmerItem1, ShimmerFrameLayout shimmerItem2, ImageView ivIcon,
                                 TextView tvTips, TextView tvItem1, TextView tvItem2, TextView tvUnitItem1) {
        super(_root, 0, _bindingComponent);
        this.shimmerItem1 = shimmerItem1;
        this.shimmerItem2 = shimmerItem2;
        this.ivIcon = ivIcon;
        this.tvTips = tvTips;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvUnitItem1 = tvUnitItem1;
    }

    /**
     * The first cell's click, stored in mViewClickHandler.
     */
    public abstract void setViewClickHandler(@Nullable View.OnClickListener viewClickHandler);

    /**
     * The second cell's click, stored in mMultiClickListener. The two setters raise different bits.
     */
    public abstract void setMultiClickListener(@Nullable View.OnClickListener multiClickListener);
}
