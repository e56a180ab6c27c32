/*
 * Plain holder for the views of a relative-layout card: the root, two icons, an inner content
 * layout and two texts. The constructor only stores what it is given, so callers must resolve each
 * view themselves and pass them in the declared order, since arguments of the same type cannot be
 * told apart here.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class RelativeCardBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView leftIcon;
	@NonNull
	public final ImageView rightIcon;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	public RelativeCardBinding(@NonNull RelativeLayout root, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
			@NonNull RelativeLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
		this.root=root;
		this.leftIcon=leftIcon;
		this.rightIcon=rightIcon;
		this.contentLayout=contentLayout;
		this.titleText=titleText;
		this.subtitleText=subtitleText;
	}

}
