/*
 * Works through a dirty flag. The constructor fills the views and marks the binding dirty. Each
 * setter stores a listener in an inherited field and marks it dirty again. k clears the flag and
 * attaches the three stored listeners to the rows, and l reports whether a change is pending.
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import blood.heartrate.bloodsugar.blood.R;
import state.StateModel;

/** The binding of frag_set: the profile header and the privacy, rating and reminder rows. */
public final class FragSetBinding extends ActionsBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The numbers are slots in the array built in the constructor: icon_image goes to slot 1
        // and reminder_row to slot 7, while slot 0 is never read here.
        VIEW_ID_MAP.put(R.id.icon_image, 1);
        VIEW_ID_MAP.put(R.id.title_text, 2);
        VIEW_ID_MAP.put(R.id.subtitle_text, 3);
        VIEW_ID_MAP.put(R.id.detail_text, 4);
        VIEW_ID_MAP.put(R.id.privacy_row, 5);
        VIEW_ID_MAP.put(R.id.rate_row, 6);
        VIEW_ID_MAP.put(R.id.reminder_row, 7);
    }

    private final View privacyRow;
    private final View rateRow;
    private final View reminderRow;
    /**
     * Any nonzero value means changes are waiting for k; the constructor replaces the starting -1
     * with 1, and k sets it to 0, always under the binding's lock.
     */
    public long dirtyFlags = -1L;

    public FragSetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, n(view, 8, VIEW_ID_MAP));
    }

    private FragSetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        privacyRow = (View) bindings[5];
        rateRow = (View) bindings[6];
        reminderRow = (View) bindings[7];
        // Stores this binding on the root view under R.id.dataBinding before o() is called.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener viewClickHandler) {
        backClickListener = viewClickHandler;
        changed();
    }

    @Override
    public void setItemModel(@Nullable View.OnClickListener clickListener) {
        likeClickListener = clickListener;
        changed();
    }

    @Override
    public void setStateModel(@Nullable StateModel stateModel) {
        // The StateModel is kept in otherClickListener, the field that k later hands to
        // reminderRow.setOnClickListener.
        otherClickListener = stateModel;
        changed();
    }

    private void changed() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        i();
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The mapping is privacy row to backClickListener, rate row to likeClickListener and
        // reminder row to otherClickListener; a null stored value leaves that row with no click
        // listener.
        privacyRow.setOnClickListener(backClickListener);
        rateRow.setOnClickListener(likeClickListener);
        reminderRow.setOnClickListener(otherClickListener);
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
