package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class TwoTextConstraintBinding {

	@NonNull
	public final TextView tvContinue;
	@NonNull
	public final TextView tvExit;

	/**
	 * Both are TextViews, so argument order alone separates tvContinue from tvExit.
	 */
	public TwoTextConstraintBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContinue,
			@NonNull TextView tvExit) {
		this.tvContinue=tvContinue;
		this.tvExit=tvExit;
	}


	@NonNull
	public static TwoTextConstraintBinding bind(@NonNull View view) {
		int id = R.id.tv_continue;
		TextView tvContinue = ViewBindings.findChildViewById(view, id);
		if (tvContinue != null) {
			id = R.id.tv_exit;
			TextView tvExit = ViewBindings.findChildViewById(view, id);
			if (tvExit != null) {
				return new TwoTextConstraintBinding((ConstraintLayout) view, tvContinue, tvExit);
			}
		}
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
