// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding, not served), with the R8 name b() the code calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Inflates a layout and hands its views to the binding that the modules' mappers make for it. */
public class DataBindingUtil {
    /** The app's merged mapper, generated in the app module; it names the modules' mappers. */
    private static final String[] MODULE_MAPPERS = {"androidx.databinding.DataBinderMapperImpl"};

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /** R8's form of inflate(inflater, layoutId, parent, false, component). */
    public static ViewDataBinding b(LayoutInflater inflater, int layoutId, ViewGroup parent,
            DataBindingComponent component) {
        return inflate(inflater, layoutId, parent, false, component);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindChildren(null, content, 0, layoutId);
    }

    private static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attach = parent != null && attachToParent;
        int before = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            return bindChildren(component, parent, before, layoutId);
        }
        return bind(component, view, layoutId);
    }

    /** Binds the children of parent from index start on: one root view, or the views of a merge. */
    private static <T extends ViewDataBinding> T bindChildren(DataBindingComponent component,
            ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(component, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return cast(binding);
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return cast(binding);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T cast(ViewDataBinding binding) {
        return (T) binding;
    }

    /** Every module mapper that is on the class path, with their dependencies, each once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            for (String name : MODULE_MAPPERS) {
                try {
                    add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance(), found, seen);
                } catch (ReflectiveOperationException e) {
                    // That module's mapper is not part of this build.
                }
            }
            mappers = found;
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> found, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency, found, seen);
        }
    }
}
