/*
 * Inflates the weight history list layout and looks up its toolbar and RecyclerView in the same
 * step; there is no separate bind.
 */
package databinding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The weight history screen: a toolbar over the list of every record.
 */
public final class FragBmiHistoryListBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppToolbar toolBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragBmiHistoryListBinding(@NonNull LinearLayout root, @NonNull AppToolbar toolBar,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.toolBar = toolBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragBmiHistoryListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the LinearLayout root, not the parent, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bmi_history_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    // The root must be a LinearLayout or the cast throws.
    return new FragBmiHistoryListBinding((LinearLayout) root, root.findViewById(R.id.tool_bar),
        root.findViewById(R.id.recycler_view));
  }
}
