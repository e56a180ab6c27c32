/*
 * Generated binding for the title, list and toolbar layout. A dirty bit mask tracks pending work:
 * bit 1 means the listener changed and bit 2 means the initial bind. setItem sets bit 1, and k
 * consumes the mask to attach the listener to the title.
 */
package databinding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import blood.heartrate.bloodsugar.blood.R;

public final class ListBindingImpl extends ListBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.tool_bar, 2);
        VIEW_IDS.put(R.id.rl_reminder, 3);
    }

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 the root, 1 the title, 2 the toolbar and 3 the
        // list.
        this(bindingComponent, root, ViewDataBinding.n(root, 4, VIEW_IDS));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[3], (AppToolbar) bindings[2]);
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 placeholder with bit 2 only, so the first pass runs even if setItem
            // is never called.
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final void k() {
        long dirtyFlags;
        View.OnClickListener listener;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setItem that arrives during this
            // pass marks a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        listener = this.listener;
        // Mask 3 covers both bits. After construction the mask is 2, and 2 & 3 = 2, so the title
        // gets the listener even when it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.title.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean l() {
        boolean z = false;
        synchronized (this) {
            // Reports pending work whenever any bit is set.
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setItem(@Nullable View.OnClickListener item) {
        this.listener = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        i();
        o();
    }
}
