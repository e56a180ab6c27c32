/*
 * Holds the views of a blood pressure reference layout for a concrete binding to fill in: a scope
 * title and fifteen divider views, three each (low, normal, pre) for the five groups prefixed def,
 * beme, afme, beex and afex. All view fields are final and set once in the constructor. Only the
 * click listener can change afterwards, through setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public abstract class AbstractBloodPressureRecordBinding extends ViewDataBinding {
  public static final int sDefaultIndex = 0;

  /**
   * Read by the subclass when bindings run. Assign it through setClickListener so the change is
   * flagged and applied.
   */
  public View.OnClickListener clickListener;

  @NonNull
  public final TextView scopeTitle;

  @NonNull
  public final View afexLowDivider;

  @NonNull
  public final View afexNormalDivider;

  @NonNull
  public final View afexPreDivider;

  @NonNull
  public final View afmeLowDivider;

  @NonNull
  public final View afmeNormalDivider;

  @NonNull
  public final View afmePreDivider;

  @NonNull
  public final View beexLowDivider;

  @NonNull
  public final View beexNormalDivider;

  @NonNull
  public final View beexPreDivider;

  @NonNull
  public final View bemeLowDivider;

  @NonNull
  public final View bemeNormalDivider;

  @NonNull
  public final View bemePreDivider;

  @NonNull
  public final View defLowDivider;

  @NonNull
  public final View defNormalDivider;

  @NonNull
  public final View defPreDivider;

  /**
   * Views are taken by position and stored unchanged, so a subclass must pass them in exactly this
   * order. The fifteen dividers share one type, so a swap would still compile and bind the wrong
   * view.
   */
  public AbstractBloodPressureRecordBinding(Object _bindingComponent, View _root,
      TextView scopeTitle, View afexLowDivider, View afexNormalDivider, View afexPreDivider,
      View afmeLowDivider, View afmeNormalDivider, View afmePreDivider, View beexLowDivider,
      View beexNormalDivider, View beexPreDivider, View bemeLowDivider, View bemeNormalDivider,
      View bemePreDivider, View defLowDivider, View defNormalDivider, View defPreDivider) {
    super(_root, 0, _bindingComponent);
    this.scopeTitle = scopeTitle;
    this.afexLowDivider = afexLowDivider;
    this.afexNormalDivider = afexNormalDivider;
    this.afexPreDivider = afexPreDivider;
    this.afmeLowDivider = afmeLowDivider;
    this.afmeNormalDivider = afmeNormalDivider;
    this.afmePreDivider = afmePreDivider;
    this.beexLowDivider = beexLowDivider;
    this.beexNormalDivider = beexNormalDivider;
    this.beexPreDivider = beexPreDivider;
    this.bemeLowDivider = bemeLowDivider;
    this.bemeNormalDivider = bemeNormalDivider;
    this.bemePreDivider = bemePreDivider;
    this.defLowDivider = defLowDivider;
    this.defNormalDivider = defNormalDivider;
    this.defPreDivider = defPreDivider;
  }

  /**
   * Implementations store the listener, flag it as changed and request a rebind. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener info);
}
