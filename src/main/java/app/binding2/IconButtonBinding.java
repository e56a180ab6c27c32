/*
 * Holds the icon and action button that sit below a LinearLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconButtonBinding {

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final Button actionButton;

  public IconButtonBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull Button actionButton) {
    this.iconView=iconView;
    this.actionButton=actionButton;
  }

	@NonNull
	public static IconButtonBinding bind(@NonNull View rootView) {
		// The root is cast before either child is looked up, so a root of another type fails with
		// ClassCastException before any search.
		return new IconButtonBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon_view),
				rootView.findViewById(R.id.action_button));
	}

}
