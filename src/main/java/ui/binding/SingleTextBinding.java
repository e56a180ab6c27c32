package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * Wraps exactly one text view, the root of its layout: a tag chip of the new record screen.
 */
public final class SingleTextBinding {
  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull TextView textView) {
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return textView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    TextView root = (TextView) inflater.inflate(R.layout.layout_bp_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SingleTextBinding(root);
  }
}
