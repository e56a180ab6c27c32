/*
 * Binds a result dialog whose only mapped child is a Lottie animation view, which is handed to
 * ResultBinding. Construction maps two slots, clears the root layout's plain tag, records this
 * binding on the root under R.id.dataBinding and sets one pending flag. k() has no views to update
 * and only resets the flags, so l() returns false after the first k().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogResultBinding extends ResultBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is the animation view. Slot 0 is the root layout and has no id entry.
        sViewsWithIds.put(R.id.lottie_result, 1);
    }

    public DialogResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n(root, 2, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private DialogResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (LottieAnimationView) objs[1]
        );
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0;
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
