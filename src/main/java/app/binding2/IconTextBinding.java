package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class IconTextBinding {

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView textView;

	/**
	 * Plain holder. iconView and textView are set once here and never rebound.
	 */
	public IconTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView textView) {
		this.iconView=iconView;
		this.textView=textView;
	}

}
