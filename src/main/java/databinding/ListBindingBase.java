/*
 * Data binding base for a layout with a title, a list and a toolbar. It keeps those views as final
 * fields and a click listener variable, which the subclass applies to the title through setItem.
 */
package databinding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public abstract class ListBindingBase extends ViewDataBinding {
    public View.OnClickListener listener;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppToolbar toolbar;

    public ListBindingBase(Object obj, View view, TextView textView, RecyclerView recyclerView, AppToolbar appToolbar) {
        super(view, 0, obj);
        this.title = textView;
        this.list = recyclerView;
        this.toolbar = appToolbar;
    }

    /**
     * The subclass stores the listener and marks it dirty so the next binding pass attaches it to
     * the title.
     */
    public abstract void setItem(@Nullable View.OnClickListener item);
}
