package ui.binding2;

import ai.healthtracker.android.base.view.AppToolbar;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds five icon-and-title items plus the toolbar, all required.
 */
public final class ToolbarItemsBinding {
   @NonNull
   public final IconTitleBinding firstItem;
   @NonNull
   public final IconTitleBinding fifthItem;
   @NonNull
   public final IconTitleBinding fourthItem;
   @NonNull
   public final AppToolbar toolbar;
   @NonNull
   public final IconTitleBinding secondItem;
   @NonNull
   public final IconTitleBinding thirdItem;

   /**
    * Items are passed first to fifth and then the toolbar, which differs from the field order.
    * Swapping two items still compiles but binds the wrong views.
    */
   public ToolbarItemsBinding(@NonNull LinearLayout rootView, @NonNull IconTitleBinding firstItem, @NonNull IconTitleBinding secondItem, @NonNull IconTitleBinding thirdItem, @NonNull IconTitleBinding fourthItem, @NonNull IconTitleBinding fifthItem, @NonNull AppToolbar toolbar) {
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.fifthItem = fifthItem;
      this.toolbar = toolbar;
   }

}
