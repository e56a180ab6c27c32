/*
 * Inflates the blood pressure history layout, a LinearLayout holding a RecyclerView and an
 * AppToolbar, and keeps references to all three views.
 */
package ui.binding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import blood.heartrate.bloodsugar.blood.R;

public final class RecyclerToolbarBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppToolbar toolbar;

  public RecyclerToolbarBinding(@NonNull LinearLayout linearLayout,
      @NonNull RecyclerView list, @NonNull AppToolbar toolbar) {
    this.root = linearLayout;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so that the returned view is the layout root, which gets cast to
    // LinearLayout; attaching, when requested, is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view under R.id.list that is not a RecyclerView, or one under R.id.toolbar that is not an
    // AppToolbar, fails here with ClassCastException.
    return new RecyclerToolbarBinding((LinearLayout) root, root.findViewById(R.id.list),
        root.findViewById(R.id.toolbar));
  }
}
