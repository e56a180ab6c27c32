/*
 * Inflates layout_bp_indicator and holds its root with the left_layout and value_ll layouts found
 * under it.
 */
package bloodpressure.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The six-step level bar of the result screen and the marker moved over it.
 */
public final class BPIndicatorBinder {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout valueLl;

  /**
   * Public, so a view inflated elsewhere can be wrapped directly, without the lookups inflate
   * does.
   */
  public BPIndicatorBinder(@NonNull LinearLayout root, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout valueLl) {
    this.root = root;
    this.leftLayout = leftLayout;
    this.valueLl = valueLl;
  }

  @NonNull
  public static BPIndicatorBinder inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards when asked, so root is always the layout's own
    // LinearLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bp_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BPIndicatorBinder((LinearLayout) root, root.findViewById(R.id.left_layout),
        root.findViewById(R.id.value_ll));
  }
}
