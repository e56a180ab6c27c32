/*
 * Gives typed access to the views of the BMI categories sheet. bind finds the got-it button and
 * the content container under the given root and passes them, with the root, to the constructor,
 * which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The BMI categories sheet: its rows and the got-it button.
 */
public final class BmiInfoDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView gotItBtn;

  @NonNull
  public final LinearLayout llContent;

  public BmiInfoDialogBinding(@NonNull LinearLayout root, @NonNull TextView gotItBtn, @NonNull LinearLayout llContent) {
    this.root = root;
    this.gotItBtn = gotItBtn;
    this.llContent = llContent;
  }

  @NonNull
  public static BmiInfoDialogBinding bind(@NonNull View root) {
    // The root view must itself be a LinearLayout, or the cast throws ClassCastException.
    return new BmiInfoDialogBinding((LinearLayout) root, root.findViewById(R.id.got_it_btn), root.findViewById(R.id.ll_content));
  }
}
