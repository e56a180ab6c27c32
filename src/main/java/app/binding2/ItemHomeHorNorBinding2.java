/*
 * Concrete binding for the two-item home card. It maps twelve view slots, fills
 * ItemHomeHorNorBinding's fields and keeps the RelativeLayout containers from slots 1 and 2 as its
 * own fields. Each setter stores its listener and sets its own dirty bit. k() reads and clears the
 * flags, then updates the two containers' listeners independently, so changing one listener does
 * not reapply the other. l() reports pending flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import com.facebook.shimmer.ShimmerFrameLayout;


public final class ItemHomeHorNorBinding2 extends ItemHomeHorNorBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    /**
     * Slot 1 container, which receives mViewClickHandler in k().
     */
    @NonNull
    public final RelativeLayout mboundView1;

    /**
     * Slot 2 container, which receives mMultiClickListener in k().
     */
    @NonNull
    public final RelativeLayout mboundView2;

    static {
        // Slots 0, 1 and 2 get no id entry here, yet the private constructor reads all three.
        sViewsWithIds.put(R.id.tv_title_2, 3);
        sViewsWithIds.put(R.id.tv_item_2, 4);
        sViewsWithIds.put(R.id.tips_2, 5);
        sViewsWithIds.put(R.id.cl_maker_2, 6);
        sViewsWithIds.put(R.id.iv_1, 7);
        sViewsWithIds.put(R.id.tv_title_1, 8);
        sViewsWithIds.put(R.id.tv_item_1, 9);
        sViewsWithIds.put(R.id.tv_unit_item_1, 10);
        sViewsWithIds.put(R.id.cl_maker_1, 11);
    }

    public ItemHomeHorNorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 12, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private ItemHomeHorNorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot 11 becomes shimmerItem1 and slot 6 becomes shimmerItem2, matching cl_maker_1 and
        // cl_maker_2 in the id table.
        super(bindingComponent, root, (ShimmerFrameLayout) objs[11],
                (ShimmerFrameLayout) objs[6], (ImageView) objs[7],
                (TextView) objs[5], (TextView) objs[9],
                (TextView) objs[4], (TextView) objs[10]);
        TextView tvTitle1 = (TextView) objs[8];
        TextView tvTitle2 = (TextView) objs[3];
        ((LinearLayout) objs[0]).setTag(null);
        this.mboundView1 = (RelativeLayout) objs[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) objs[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 marks the initial bind, so the first k() sets both listeners even if neither
            // setter has run.
            mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final void k() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewClickHandler = this.mViewClickHandler;
        View.OnClickListener multiClickListener = this.mMultiClickListener;
        // Bit 0x1: view click handler, bit 0x2: multi click listener, bit 0x4: initial bind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(viewClickHandler);
        }
        // Example: after only setMultiClickListener, the flags are 0x2. Then 0x2 & 0x5 = 0 skips
        // mboundView1, while 0x2 & 0x6 = 2 updates mboundView2.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(multiClickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewClickHandler(@Nullable View.OnClickListener viewClickHandler) {
        this.mViewClickHandler = viewClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i();
        o();
    }

    @Override
    public final void setMultiClickListener(@Nullable View.OnClickListener multiClickListener) {
        this.mMultiClickListener = multiClickListener;
        synchronized (this) {
            // OR-ing keeps the other setter's bit and the initial-bind bit until k() clears them.
            mDirtyFlags |= 0x2L;
        }
        i();
        o();
    }
}
