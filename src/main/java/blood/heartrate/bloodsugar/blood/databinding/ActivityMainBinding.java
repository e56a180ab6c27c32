/*
 * Inflates activity_main and wraps its root, a FragmentContainerView, with no child lookups.
 */
package blood.heartrate.bloodsugar.blood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The blood pressure screen: the host of its navigation graph.
 */
public final class ActivityMainBinding {
  @NonNull
  public final FragmentContainerView root;

  public ActivityMainBinding(@NonNull FragmentContainerView root) {
    this.root = root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root, not the parent.
    // When asked, it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityMainBinding((FragmentContainerView) root);
  }
}
