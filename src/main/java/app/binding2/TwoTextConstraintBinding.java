package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class TwoTextConstraintBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	/**
	 * Both are TextViews, so argument order alone separates titleText from subtitleText.
	 */
	public TwoTextConstraintBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
			@NonNull TextView subtitleText) {
		this.titleText=titleText;
		this.subtitleText=subtitleText;
	}

}
