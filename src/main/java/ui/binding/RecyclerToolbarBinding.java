package ui.binding;

import ai.healthtracker.android.base.view.AppToolbar;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerToolbarBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The root linear layout is taken but not kept, so callers reach only the list and toolbar.
   */
  public RecyclerToolbarBinding(@NonNull LinearLayout linearLayout,
      @NonNull RecyclerView list, @NonNull AppToolbar toolbar) {
    this.list = list;
    this.toolbar = toolbar;
  }
}
