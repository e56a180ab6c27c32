/*
 * Defines the abstract contract for a contextual action mode, with title, subtitle, custom view
 * and menu accessors plus finish and invalidate. A nested callback interface lets an
 * implementation report prepare, item-click and destroy events. The tag field holds any caller
 * object, and titleOptional is written by subclasses.
 */
package app.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {
  public Object tag;
  public boolean titleOptional;

  public abstract void finish();

  public abstract View getCustomView();

  public abstract MenuBuilder getMenu();

  public abstract MenuInflater getMenuInflater();

  public abstract CharSequence getSubtitle();

  public abstract CharSequence getTitle();

  public abstract void invalidate();

  public abstract boolean isTitleOptional();

  public abstract void setCustomView(View view);

  public abstract void setSubtitle(int resId);

  public abstract void setSubtitle(CharSequence charSequence);

  public abstract void setTitle(int resId);

  public abstract void setTitle(CharSequence charSequence);

  public abstract void setTitleOptional(boolean titleOptional);

  /**
   * Receives create, prepare, item-click and destroy events for a mode, each with the mode it
   * concerns.
   */
  public interface ActionModeCallback {
    void onDestroy(ActionMode actionMode);

    boolean onPrepare(ActionMode actionMode, MenuBuilder menu);

    boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);

    boolean onCreate(ActionMode actionMode, MenuBuilder menu);
  }
}
