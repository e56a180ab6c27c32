/*
 * Resolves the sugar-editing layout's 17 view slots once, passes them to SugarEditBinding, and
 * keeps a dirty-flag word: bit 0x1 means the click listener changed, and bit 0x2 means the initial
 * bind is pending. setClickListener sets 0x1 and requests an update. k() takes and clears the
 * flags under the lock and, if either bit was set, attaches the listener to actionTv. l() reports
 * whether any bit is still pending.
 */
package app.binding;

import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

public final class SugarEditBindingImpl extends SugarEditBinding {

    /**
     * Maps each view id to its slot. Slots 0 (the root RelativeLayout) and 1 (actionTv) have no
     * entry, and the 17 passed in the public constructor is one past the highest slot, 16.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts as -1, with all bits set, until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 2);
        viewIds.put(R.id.back_iv, 3);
        viewIds.put(R.id.title_tv, 4);
        viewIds.put(R.id.delete_iv, 5);
        viewIds.put(R.id.unit_switch, 6);
        viewIds.put(R.id.decrease_iv, 7);
        viewIds.put(R.id.tv_sugar_value, 8);
        viewIds.put(R.id.tv_sugar_unit, 9);
        viewIds.put(R.id.increase_iv, 10);
        viewIds.put(R.id.rp_sugar, 11);
        viewIds.put(R.id.date_picker_ll, 12);
        viewIds.put(R.id.date_tv, 13);
        viewIds.put(R.id.tag_layout, 14);
        viewIds.put(R.id.save_btn_fl, 15);
        viewIds.put(R.id.lottie_view, 16);
    }

    public SugarEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 17, viewIds));
    }

    // The views are looked up once and shared with the base constructor.
    private SugarEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes actionTv, the only view this class binds. The casts of slots 16 and 2
        // below throw ClassCastException if the layout's view types change.
        super(bindingComponent, root, (ImageView) bindings[3], (LinearLayout) bindings[12], (TextView) bindings[13], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[10], (RulerValuePicker) bindings[11], (TextView) bindings[1], (FrameLayout) bindings[15], (FlexboxLayout) bindings[14], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (SwitchCompat) bindings[6]);
        LottieAnimationView lottieView = (LottieAnimationView) bindings[16];
        LinearLayout toolBar = (LinearLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.actionTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        View.OnClickListener clickListener = this.clickListener;

        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and
        // actionTv gets the current listener, possibly null. After a later setClickListener the
        // flags are 0x1, and the new listener replaces it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionTv.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i();
        o();
    }
}
