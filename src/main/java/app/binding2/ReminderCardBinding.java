package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public abstract class ReminderCardBinding extends ViewDataBinding {

	/**
	 * Written by setDeleteListener and applied to contentLayout.
	 */
	public View.OnClickListener onCardClick;
	/**
	 * Written by setValueHandler and applied to rootLayout.
	 */
	public View.OnClickListener onValueClick;
	/**
	 * Written by setItemHandler and applied to endIcon.
	 */
	public View.OnClickListener onItemClick;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView startIcon;
	@NonNull
	public final ImageView endIcon;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView timeText;

	/**
	 * o is the binding component. The views come from fixed slots of the implementation's bindings
	 * array.
	 */
	public ReminderCardBinding(Object o, View containerView,
			ConstraintLayout rootLayout, ImageView startIcon, ImageView endIcon, TextView titleText, TextView timeText) {
		super(containerView, 0, o);
		this.rootLayout=rootLayout;
		this.startIcon=startIcon;
		this.endIcon=endIcon;
		this.titleText=titleText;
		this.timeText=timeText;
	}

	/**
	 * Sets the click handler bound to the end icon.
	 */
	public abstract void setItemHandler(@Nullable View.OnClickListener itemHandler);

	/**
	 * Sets the click listener bound to the content layout.
	 */
	public abstract void setDeleteListener(@Nullable View.OnClickListener deleteListener);

	/**
	 * Sets the click handler bound to the root layout.
	 */
	public abstract void setValueHandler(@Nullable View.OnClickListener valueHandler);

}
