package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconTextConstraintBinding {

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleText;

	/**
	 * Plain holder. iconView and titleText are set once here and stay final.
	 */
	public IconTextConstraintBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
			@NonNull TextView titleText) {
		this.iconView=iconView;
		this.titleText=titleText;
	}

}
