/*
 * Holds the BMI indicator's views, handed in by the caller through the constructor; nothing is
 * inflated or looked up here.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The four-band BMI bar, its three bound labels and the marker row.
 */
public final class BMIIndicatorBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final LinearLayout valueLl;

  /**
   * tv1, tv2 and tv3 share a type, as do the three layouts, so arguments in the wrong order still
   * compile.
   */
  public BMIIndicatorBinding(@NonNull LinearLayout root, @NonNull LinearLayout indicatorLl, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull LinearLayout valueLl) {
    this.root = root;
    this.indicatorLl = indicatorLl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.valueLl = valueLl;
  }
}
