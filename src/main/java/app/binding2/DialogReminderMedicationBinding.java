/*
 * Binds the medication reminder dialog's layout to WheelPickerBinding's fields and attaches a
 * click listener to the confirm label. The public constructor maps the view slots using
 * sViewsWithIds; the private one casts them into fields, records this binding on the root and
 * marks the initial bind as pending. setClickListener stores the listener and raises a dirty bit.
 * k() then takes the flags and attaches the listener, and l() reports whether any flags are still
 * pending.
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

public final class DialogReminderMedicationBinding extends WheelPickerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means the initial bind. The constructor
     * replaces the -1 start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the view array. Slots 0 and 1, the root layout and the
        // confirm label, get no id entry here, yet the private constructor still reads both.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_picker, 3);
        sViewsWithIds.put(R.id.wp_hour, 4);
        sViewsWithIds.put(R.id.picker_split, 5);
        sViewsWithIds.put(R.id.wp_min, 6);
    }

    public DialogReminderMedicationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 7, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private DialogReminderMedicationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (TextView) objs[1],
                (View) objs[5], (WheelPicker) objs[4], (WheelPicker) objs[6]);
        ConstraintLayout clPicker = (ConstraintLayout) objs[3];
        TextView tvTitle = (TextView) objs[2];
        this.tvConfirm.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Either a new listener (0x1) or the first bind (0x2) reapplies the listener. For example,
        // the constructor's 0x2 gives 0x2 & 0x3 = 2, so a listener that is still null is set as
        // null on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            tvConfirm.setOnClickListener(clickListener);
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
        this.clickListener = clickListener;
        synchronized (this) {
            // OR-ing keeps a pending initial-bind bit, so a setter call before the first k() does
            // not lose it.
            mDirtyFlags |= 0x1L;
        }
        i();
        o();
    }
}
