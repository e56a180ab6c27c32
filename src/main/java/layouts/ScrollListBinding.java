/*
 * Abstract data-binding base exposing a NestedScrollView and a RecyclerView; ScrollListBindingImpl
 * looks up the views and passes them to this constructor.
 */
package layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView infoRecycler;

    public ScrollListBinding(Object obes, View view, NestedScrollView nest, RecyclerView rv) {
        super(view, 0, obes);
        this.scrollView = nest;
        this.infoRecycler = rv;
    }
}
