/*
 * Binds the icon, title, value and unit views of the dialog_exit_confirm layout. inflate creates
 * the view tree and hands it to bind. bind resolves the four children in a fixed order and stops
 * at the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconThreeTextBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView unitText;

	public IconThreeTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView titleText,
			@NonNull TextView valueText, @NonNull TextView unitText) {
		this.root=root;
		this.iconView=iconView;
		this.titleText=titleText;
		this.valueText=valueText;
		this.unitText=unitText;
	}


	@NonNull
	public static IconThreeTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false and then calling addView keeps the layout's own root
		// as view, which bind later casts to ConstraintLayout. parent may be null only when
		// attachToParent is false.
		View view = inflater.inflate(R.layout.dialog_exit_confirm, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static IconThreeTextBinding bind(@NonNull View view) {
		// Lookups run in the order icon, title, value, unit, and id always holds the id of the
		// latest attempt. The exception therefore reports the first missing view, for example
		// tv_value when the icon and title are present.
		int id = R.id.iv_icon;
		ImageView iconView = ViewBindings.findChildViewById(view, id);
		if (iconView != null) {
			id = R.id.tv_title;
			TextView titleText = ViewBindings.findChildViewById(view, id);
			if (titleText != null) {
				id = R.id.tv_value;
				TextView valueText = ViewBindings.findChildViewById(view, id);
				if (valueText != null) {
					id = R.id.tv_unit;
					TextView unitText = ViewBindings.findChildViewById(view, id);
					if (unitText != null) {
						// The root is cast only after all four children are found, so a root of
						// the wrong type fails here with ClassCastException rather than with the
						// missing-view message.
						return new IconThreeTextBinding((ConstraintLayout) view, iconView, titleText, valueText, unitText);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
