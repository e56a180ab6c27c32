/*
 * Inflates or wraps the activity's FrameLayout root and holds it; no child view is looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The weight screens' host: a NavHostFragment showing nav_graph.
 */
public final class ActivityMainBmiBinding {
  @NonNull
  public final FrameLayout root;

  public ActivityMainBmiBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  public static ActivityMainBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBmiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the root itself; attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBmiBinding bind(@NonNull View root) {
    return new ActivityMainBmiBinding((FrameLayout) root);
  }
}
