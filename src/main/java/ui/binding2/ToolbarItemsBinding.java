/*
 * Binds the heart-rate tips layout: five tip items, each bound as an IconTitleBinding, and a
 * toolbar. inflate builds the layout detached and passes its root to bind, which walks the item
 * ids in order, binds each found item at once, then checks the toolbar last.
 */
package ui.binding2;

import ai.healthtracker.android.base.view.AppToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

public final class ToolbarItemsBinding {
   @NonNull
   public final LinearLayout root;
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

   public ToolbarItemsBinding(@NonNull LinearLayout rootView, @NonNull IconTitleBinding firstItem, @NonNull IconTitleBinding secondItem, @NonNull IconTitleBinding thirdItem, @NonNull IconTitleBinding fourthItem, @NonNull IconTitleBinding fifthItem, @NonNull AppToolbar toolbar) {
      this.root = rootView;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.fifthItem = fifthItem;
      this.toolbar = toolbar;
   }


   @NonNull
   public static ToolbarItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach false returns the layout root for bind; with attachToParent true the parent must be
      // non-null.
      View root = inflater.inflate(R.layout.fragment_heart_rate_tips, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up the five tip items and the toolbar under rootView; a missing one throws. */
   @NonNull
   public static ToolbarItemsBinding bind(@NonNull View rootView) {
      // Order matters: items[i] feeds the constructor by index, first to fifth.
      int[] ids = {R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item, R.id.fifth_item};
      IconTitleBinding[] items = new IconTitleBinding[ids.length];
      for (int i = 0; i < ids.length; i++) {
         View item = ViewBindings.findChildViewById(rootView, ids[i]);
         if (item == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
         }
         // An item that exists but lacks its icon, content or title throws from
         // IconTitleBinding.bind with the inner id, ending the loop there.
         items[i] = IconTitleBinding.bind(item);
      }
      // Checked after all five items, so when both an item and the toolbar are missing the error
      // names the item.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
      }
      // The root must be a LinearLayout or this cast throws.
      return new ToolbarItemsBinding((LinearLayout) rootView, items[0], items[1], items[2], items[3], items[4], toolbar);
   }
}
