package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class TwoTextRelativeBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;

	/**
	 * Both are TextViews, so only argument order tells titleText from valueText.
	 */
	public TwoTextRelativeBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
			@NonNull TextView valueText) {
		this.titleText=titleText;
		this.valueText=valueText;
	}

}
