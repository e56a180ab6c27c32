/*
 * Holds a root view with its icon and title children. bind keeps the root as given, with no cast,
 * and finds both children by id, so a root of any View type is accepted.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class ViewIconTextBinding {

	@NonNull
	public final View rootView;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;

	public ViewIconTextBinding(@NonNull View rootView, @NonNull ImageView iconView, @NonNull TextView titleText) {
		this.rootView=rootView;
		this.iconView=iconView;
		this.titleText=titleText;
	}

	@NonNull
	public static ViewIconTextBinding bind(@NonNull View rootView) {
		return new ViewIconTextBinding(rootView, rootView.findViewById(R.id.icon_view), rootView.findViewById(R.id.title_text));
	}

}
