/*
 * Generated binding for the wheel picker layout. A dirty mask tracks pending work: bit 1 means the
 * listener changed and bit 2 means the initial bind. setListener sets bit 1, and k consumes the
 * mask to attach the listener to the title view held in slot 1.
 */
package databinding;

import ai.healthtracker.android.base.view.wheelpicker.WheelIconPicker;
import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

public final class WheelPickerBindingImpl extends WheelPickerBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.cl_picker, 3);
        VIEW_IDS.put(R.id.wp_type, 4);
        VIEW_IDS.put(R.id.wp_hour, 5);
        VIEW_IDS.put(R.id.wp_min, 6);
    }

    public WheelPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 the bound title, then the five mapped views.
        this(bindingComponent, root, ViewDataBinding.n(root, 7, VIEW_IDS));
    }

    private WheelPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title field comes from slot 1, not from the tv_title view in slot 2, so only slot 1
        // receives the click listener.
        super(bindingComponent, root, (TextView) bindings[1], (WheelPicker) bindings[5], (WheelPicker) bindings[6], (WheelIconPicker) bindings[4]);
        // Views without a field are only type-checked.
        ConstraintLayout pickerLayout = (ConstraintLayout) bindings[3];
        TextView titleLabel = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets only bit 2 after the -1 placeholder, so the first binding pass applies the
            // listener even if setListener never runs.
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final void k() {
        long dirtyFlags;
        View.OnClickListener listener;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setListener call made during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        listener = this.listener;
        // After construction the mask is 2, and 2 & 3 = 2, so the title is bound; after
        // setListener it is 1 or 3, which is also nonzero.
        if ((dirtyFlags & 3) != 0) {
            this.title.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean l() {
        boolean z = false;
        synchronized (this) {
            // Any set bit counts as pending work.
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        i();
        o();
    }
}
