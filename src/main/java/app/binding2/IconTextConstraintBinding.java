/*
 * Binds an icon and a title text under a ConstraintLayout root. bind resolves each required child
 * in turn and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconTextConstraintBinding {

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;

	public IconTextConstraintBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
			@NonNull TextView titleText) {
		this.iconView=iconView;
		this.titleText=titleText;
	}


	@NonNull
	public static IconTextConstraintBinding bind(@NonNull View view) {
		// id is reassigned before each lookup, so on failure it still holds the id that was just
		// missing. For example, if iv_icon exists but tv_title does not, the message names
		// tv_title.
		int id = R.id.iv_icon;
		ImageView iconView = ViewBindings.findChildViewById(view, id);
		if (iconView != null) {
			id = R.id.tv_title;
			TextView titleText = ViewBindings.findChildViewById(view, id);
			if (titleText != null) {
				return new IconTextConstraintBinding((ConstraintLayout) view, iconView, titleText);
			}
		}
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
