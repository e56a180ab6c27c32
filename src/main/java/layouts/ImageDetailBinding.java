/*
 * Concrete data binding for an image detail screen. A static table ties view ids to slots in a
 * 9-entry array, and the constructor passes six of those slots to ImageListBinding. A dirty flag
 * is set at construction, cleared by k and reported by l.
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

public final class ImageDetailBinding extends ImageListBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slots run 1 to 8, and slot 0 is not in the table but is cast to the root
        // ConstraintLayout below. Slots 3 (cl_gray) and 7 (tv_other) are mapped but not passed to
        // the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.image_view, 1);
        VIEW_ID_MAP.put(R.id.iv_back, 2);
        VIEW_ID_MAP.put(R.id.cl_gray, 3);
        VIEW_ID_MAP.put(R.id.info_det_rv, 4);
        VIEW_ID_MAP.put(R.id.cl_like, 5);
        VIEW_ID_MAP.put(R.id.iv_like, 6);
        VIEW_ID_MAP.put(R.id.tv_other, 7);
        VIEW_ID_MAP.put(R.id.info_det_other_rv, 8);
    }

    /**
     * Starts at -1 as a field initializer, then the constructor sets it to 1 before calling o().
     */
    public long dirtyFlags = -1L;

    public ImageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is one more than the highest slot in VIEW_ID_MAP, so every mapped index fits in the
        // array.
        this(bindingComponent, view, n(view, 9, VIEW_ID_MAP));
    }

    private ImageDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast index must match VIEW_ID_MAP: 5 is cl_like, 1 image_view, 8 info_det_other_rv,
        // 4 info_det_rv, 2 iv_back and 6 iv_like. Changing the table without these casts hands
        // over a wrong view or throws ClassCastException.
        super(bindingComponent, view, (ConstraintLayout) bindings[5], (ImageView) bindings[1], (RecyclerView) bindings[8], (RecyclerView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Written under the same lock that k and l use, so the flag is read and written
        // consistently.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
