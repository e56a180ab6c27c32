/*
 * Inflates layout_wheel_picker_frame and holds its FrameLayout root and the four wheel pickers
 * beneath it.
 */
package app.binding2;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class WheelPickerFrameBinding {

	@NonNull
	public final FrameLayout root;
	@NonNull
	public final WheelPicker pickerFirst;
	@NonNull
	public final WheelPicker pickerSecond;
	@NonNull
	public final WheelPicker pickerThird;
	@NonNull
	public final WheelPicker pickerFourth;

	public WheelPickerFrameBinding(@NonNull FrameLayout root, @NonNull WheelPicker pickerFirst,
			@NonNull WheelPicker pickerSecond, @NonNull WheelPicker pickerThird, @NonNull WheelPicker pickerFourth) {
		this.root=root;
		this.pickerFirst=pickerFirst;
		this.pickerSecond=pickerSecond;
		this.pickerThird=pickerThird;
		this.pickerFourth=pickerFourth;
	}

	@NonNull
	public static WheelPickerFrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach set to false and then calling addView keeps the returned view as
		// the layout's own root. parent may be null only when attachToParent is false, because
		// addView is then skipped.
		View root = inflater.inflate(R.layout.layout_wheel_picker_frame, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Casts the root to FrameLayout and fetches the four pickers by id, first to fourth,
		// beneath that root rather than beneath parent.
		return new WheelPickerFrameBinding((FrameLayout) root, root.findViewById(R.id.picker_first),
				root.findViewById(R.id.picker_second), root.findViewById(R.id.picker_third),
				root.findViewById(R.id.picker_fourth));
	}

}
