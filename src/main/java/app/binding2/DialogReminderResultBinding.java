/*
 * Binds the result reminder dialog's layout to DialogReminderBaseBinding's confirm label and
 * divider; the title, picker container and hour and minute pickers are kept only as constructor
 * locals. Construction maps views by slot, clears the plain tags, records this binding on the root
 * under R.id.dataBinding and sets the initial-bind flag. k() takes and clears the flags and, when
 * either of the low two bits is set, sets the confirm label's click listener to null. l() reports
 * whether flags are pending.
 */
package app.binding2;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

public final class DialogReminderResultBinding extends DialogReminderBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, and the constructor overwrites it with 0x2. No setter in this class raises any
     * other bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_picker, 3);
        sViewsWithIds.put(R.id.wp_hour, 4);
        sViewsWithIds.put(R.id.picker_split, 5);
        sViewsWithIds.put(R.id.wp_min, 6);
    }

    public DialogReminderResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 7, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private DialogReminderResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (TextView) objs[1],
                (View) objs[5]);
        ConstraintLayout clPicker = (ConstraintLayout) objs[3];
        TextView tvTitle = (TextView) objs[2];
        // The pickers are cast from slots 4 and 6 but held in locals, not fields.
        WheelPicker wpHour = (WheelPicker) objs[4];
        WheelPicker wpMin = (WheelPicker) objs[6];
        this.tvConfirm.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // With the constructor's flag, 0x2 & 0x3 = 2, so the first pass through k() runs this
        // branch.
        if ((dirtyFlags & 0x3L) != 0) {
            tvConfirm.setOnClickListener(null);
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
}
