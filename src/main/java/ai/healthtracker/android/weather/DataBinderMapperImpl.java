/*
 * Serves as this module's data binding mapper without producing any bindings itself. Each
 * getDataBinder overload checks that the root view carries a tag, but only for layouts flagged in
 * tagRequired, and then returns null. collectDependencies hands back the base module's mapper and
 * the androidx base adapters mapper, so the data binding library consults those as well.
 */
package ai.healthtracker.android.weather;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * SparseIntArray.get returns 0 for an absent key, so only layout ids stored here with a
     * positive value trigger the tag check below.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int idTag = tagRequired.get(layoutId);
        if (idTag > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        final int idTag = tagRequired.get(layoutId);
        if (idTag > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new ai.healthtracker.android.base.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
