/*
 * Concrete binding for ScrollListBinding. A static table maps three view ids to slots 1 to 3 of a
 * 4-entry array, and the scroll view and recycler slots go to the superclass. A dirty flag is set
 * at construction, cleared by k and reported by l.
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

public final class ScrollListBindingImpl extends ScrollListBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Slot 1 (cl_home_title) is mapped but not passed on; slot 0, outside the table, is cast
        // to the root ConstraintLayout below.
        sparseIntArray.put(R.id.cl_home_title, 1);
        VIEW_ID_MAP.put(R.id.info_scroll, 2);
        VIEW_ID_MAP.put(R.id.rv_info, 3);
    }

    public long dirtyFlags = -1L;

    public ScrollListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, n(view, 4, VIEW_ID_MAP));
    }

    private ScrollListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices must stay in step with VIEW_ID_MAP: 2 is info_scroll and 3 is rv_info.
        super(bindingComponent, view, (NestedScrollView) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Set to 1 after the tag is stored, so l returns true from construction until k runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
