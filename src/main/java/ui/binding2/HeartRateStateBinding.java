/*
 * inflate builds the heart-rate state layout and passes its root to bind. bind looks up four
 * children in a fixed order and wraps the included guide toolbar in its own CloseSkipBinding. It
 * then either returns a binding with every field set or throws, naming the id it could not find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/** The views of heart_rate_state that the state screen binds; the rest it finds by id. */
public final class HeartRateStateBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final ImageView backIv;
   @NonNull
   public final CloseSkipBinding guideToolBar;
   @NonNull
   public final LinearLayout toolbar;
   @NonNull
   public final Button viewResultBtn;

   private HeartRateStateBinding(@NonNull LinearLayout root, @NonNull ImageView backIv, @NonNull CloseSkipBinding guideToolBar, @NonNull LinearLayout toolbar, @NonNull Button viewResultBtn) {
      this.root = root;
      this.backIv = backIv;
      this.guideToolBar = guideToolBar;
      this.toolbar = toolbar;
      this.viewResultBtn = viewResultBtn;
   }

   @NonNull
   public static HeartRateStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching keeps the layout's own root for bind. Passing attachToParent
      // as true needs a non-null parent, because addView is then called on it.
      View root = inflater.inflate(R.layout.heart_rate_state, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Looks up the bound views under rootView, and throws naming the first one missing. */
   @NonNull
   public static HeartRateStateBinding bind(@NonNull View rootView) {
      int id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv != null) {
         id = R.id.guide_tool_bar;
         View guideToolBar = ViewBindings.findChildViewById(rootView, id);
         if (guideToolBar != null) {
            // The include gets its own binding here, before toolbar and view_result_btn are looked
            // up.
            CloseSkipBinding guideToolBarBinding = CloseSkipBinding.bind(guideToolBar);
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
               id = R.id.view_result_btn;
               Button viewResultBtn = ViewBindings.findChildViewById(rootView, id);
               if (viewResultBtn != null) {
                  return new HeartRateStateBinding((LinearLayout) rootView, backIv, guideToolBarBinding, toolbar, viewResultBtn);
               }
            }
         }
      }
      // This is reached only after a lookup returned null, and id then names that view. For
      // example, it is R.id.toolbar when back_iv and guide_tool_bar were found but toolbar was
      // not.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
