/*
 * Inflates sound_list and keeps its toolbar and recycler view; the root LinearLayout is reachable
 * only through getRoot.
 */
package databinding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The views of sound_list: the toolbar over the grid of sounds.
 */
public final class SoundListBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    private SoundListBinding(@NonNull LinearLayout root, @NonNull AppToolbar toolbar,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SoundListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // detached, so the caller must add it to a container or window, and layout params on that
        // root are not resolved against any parent.
        View root = inflater.inflate(R.layout.sound_list, null, false);
        return new SoundListBinding((LinearLayout) root, root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.recycler_view));
    }
}
