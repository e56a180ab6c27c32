// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served), under the R8 names the generated bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated binding: holds the root view, finds the views of an inflated layout for
 * the binding's fields, and runs the binding's pending bindings on the main thread after a change.
 */
public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private boolean rebindPosted;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    };

    /** localFieldCount is the number of observed fields; this app's bindings observe none. */
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * mapBindings: walks the tree under root and puts each view in its slot of a new array of
     * numBindings. The root's tag "layout/name_N" and a view's tag "binding_N" name slot N; a view
     * with no such tag goes to the slot viewsWithIds gives for its id. A slot keeps the first view.
     */
    protected static Object[] n(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                slot = number(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                slot = number(text, "binding_".length());
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int number(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Applies the changed values to the views; a binding overrides this or its R8 name k(). */
    protected void executeBindings() {
        k();
    }

    /** R8's name of executeBindings. */
    protected void k() {
    }

    /** Whether a value changed since the last executeBindings; a binding overrides this or l(). */
    public boolean hasPendingBindings() {
        return l();
    }

    /** R8's name of hasPendingBindings. */
    protected boolean l() {
        return false;
    }

    /** Schedules executeBindings on the main thread; several requests before it runs make one pass. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    /** R8's name of requestRebind. */
    protected void o() {
        requestRebind();
    }

    /**
     * R8's name of notifyPropertyChanged: tells the observers of this binding that a variable
     * changed. Nothing here registers such observers, so there is no one to tell.
     */
    protected void i() {
    }
}
