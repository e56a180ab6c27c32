/*
 * Binds a header layout with a title TextView and a RecyclerView. The public constructor gathers
 * the layout's views into an indexed array, and the private one passes slot 1 to the base class as
 * titleText and sets dirty flag 0x2. k() later takes and clears the flags under the instance lock.
 */
package app.binding;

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

public final class RecordHeaderBinding extends AbstractTitleTextBinding {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 (the root ConstraintLayout) and 1
     * (titleText) have no entry here, and the 4 passed in the public constructor is one past the
     * highest slot, 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.rv_status, 3);
    }

    public long mDirtyFlags = -1L;

    public RecordHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 4, viewIds));
    }

    // The views are looked up once and shared with the base constructor.
    private RecordHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        RecyclerView rvStatus = (RecyclerView) bindings[3];
        TextView tvTitle = (TextView) bindings[2];
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

        // With the 0x2 set at construction, 0x2 & 0x3 is nonzero, so the first rebind clears the
        // title's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(null);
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
}
