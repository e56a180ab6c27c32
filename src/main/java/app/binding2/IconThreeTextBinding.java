package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconThreeTextBinding {

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView unitText;

	/**
	 * The three TextViews share a type, so titleText, valueText and unitText must be passed in
	 * exactly that order.
	 */
	public IconThreeTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView titleText,
			@NonNull TextView valueText, @NonNull TextView unitText) {
		this.iconView=iconView;
		this.titleText=titleText;
		this.valueText=valueText;
		this.unitText=unitText;
	}

}
