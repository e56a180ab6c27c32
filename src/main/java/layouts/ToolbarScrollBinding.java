/*
 * Abstract data-binding base exposing the scroll view, recycler view and AppToolbar of one screen.
 */
package layouts;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarScrollBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView infoScroll;
    @NonNull
    public final RecyclerView infoTitleRecycler;
    @NonNull
    public final AppToolbar toolBar;

    /**
     * Arguments come in the order scroll view, recycler, toolbar, which matches the casts in
     * ToolbarScrollBindingImpl.
     */
    public ToolbarScrollBinding(Object obes, View view, NestedScrollView nest, RecyclerView rv, AppToolbar ip) {
        super(view, 0, obes);
        this.infoScroll = nest;
        this.infoTitleRecycler = rv;
        this.toolBar = ip;
    }
}
