/*
 * Concrete binding for the home row layout. It maps eleven view slots, casts each into
 * ItemHomeBinding's fields and routes the row click listener to the root LinearLayout.
 * setClickListener stores the listener and raises bit 0x1. k() takes the flags under the lock,
 * zeroes them and reassigns the listener when bit 0x1 or the initial-bind bit 0x2 is set. l()
 * tells whether flags are still pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemHomeBinding2 extends ItemHomeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root row and has no entry here.
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.title, 1);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.value, 2);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.value_unit, 3);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.state, 4);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.iv_state, 5);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.tv_state, 6);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.div_tv, 7);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.time, 8);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.cl_maker, 9);
        sViewsWithIds.put(blood.heartrate.bloodsugar.blood.R.id.bg_icon, 10);
    }

    public ItemHomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 11, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private ItemHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots do not follow field order. For example, slot 10 feeds lottieBg, slot 0 feeds
        // llRoot and slot 9 feeds shimmerFrame, matching the bg_icon and cl_maker ids registered
        // above.
        super(bindingComponent, root, (LottieAnimationView) objs[10],
                (LinearLayout) objs[0], (ShimmerFrameLayout) objs[9],
                (TextView) objs[7], (ImageView) objs[5],
                (LinearLayout) objs[4], (TextView) objs[8],
                (TextView) objs[1], (TextView) objs[6],
                (TextView) objs[2], (TextView) objs[3]);
        // llRoot holds slot 0, the root row. Its plain tag is cleared before the binding is stored
        // on root under R.id.dataBinding.
        this.llRoot.setTag(null);
        root.setTag(blood.heartrate.bloodsugar.blood.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        View.OnClickListener clickListener = this.mClickListener;
        // Example: the constructor leaves 0x2, so the first k() sets whatever listener is stored,
        // possibly null. A later setClickListener adds 0x1, and the next k() applies the new
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llRoot.setOnClickListener(clickListener);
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
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i();
        o();
    }
}
