/*
 * Inflates layout_bp_info_item and holds its LinearLayout root with the icon, label and value
 * views found by id under it.
 */
package bloodpressure.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * One statistic of the blood pressure page: an icon, its label and its value.
 */
public final class BPInfoItemBinder {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Takes views that are already found, so a caller holding an inflated item can wrap it without
   * inflate.
   */
  public BPInfoItemBinder(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.root = root;
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static BPInfoItemBinder inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is the item itself,
    // not parent. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.layout_bp_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BPInfoItemBinder((LinearLayout) root, root.findViewById(R.id.icon_view),
        root.findViewById(R.id.label_text), root.findViewById(R.id.value_text));
  }
}
