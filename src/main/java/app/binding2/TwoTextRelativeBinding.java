package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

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


	/** The delete prompt's two buttons: continue (titleText) and exit (valueText). */
	@NonNull
	public static TwoTextRelativeBinding bind(@NonNull View root) {
		return new TwoTextRelativeBinding((RelativeLayout) root, root.findViewById(R.id.continue_tv),
				root.findViewById(R.id.exit_tv));
	}
}
