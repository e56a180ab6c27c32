/*
 * Binds four wheel pickers and a confirm button below a LinearLayout root. bind looks the children
 * up one after another: hours, minutes, seconds, period, then confirm. It stops at the first one
 * that is absent and throws a NullPointerException naming it. Only when all five exist does it
 * cast the root and build the holder.
 */
package app.binding2;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import blood.heartrate.bloodsugar.blood.R;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public final class WheelPickerDialogBinding {

	@NonNull
	public final WheelPicker pickerHours;
	@NonNull
	public final WheelPicker pickerMinutes;
	@NonNull
	public final WheelPicker pickerSeconds;
	@NonNull
	public final WheelPicker pickerPeriod;
	@NonNull
	public final Button confirmButton;

	public WheelPickerDialogBinding(@NonNull LinearLayout root, @NonNull WheelPicker pickerHours,
			@NonNull WheelPicker pickerMinutes, @NonNull WheelPicker pickerSeconds, @NonNull WheelPicker pickerPeriod,
			@NonNull Button confirmButton) {
		this.pickerHours=pickerHours;
		this.pickerMinutes=pickerMinutes;
		this.pickerSeconds=pickerSeconds;
		this.pickerPeriod=pickerPeriod;
		this.confirmButton=confirmButton;
	}

	@NonNull
	public static WheelPickerDialogBinding bind(@NonNull View view) {
		// id tracks the lookup in progress. Example: with hours and minutes present but
		// picker_seconds absent, the checks end with id set to picker_seconds, and the message
		// reports that resource name.
		int id = R.id.picker_hours;
		WheelPicker pickerHours = ViewBindings.findChildViewById(view, id);
		if (pickerHours != null) {
			id = R.id.picker_minutes;
			WheelPicker pickerMinutes = ViewBindings.findChildViewById(view, id);
			if (pickerMinutes != null) {
				id = R.id.picker_seconds;
				WheelPicker pickerSeconds = ViewBindings.findChildViewById(view, id);
				if (pickerSeconds != null) {
					id = R.id.picker_period;
					WheelPicker pickerPeriod = ViewBindings.findChildViewById(view, id);
					if (pickerPeriod != null) {
						id = R.id.confirm_button;
						Button confirmButton = ViewBindings.findChildViewById(view, id);
						if (confirmButton != null) {
							// The cast to LinearLayout comes last, so a root of another type
							// throws ClassCastException only after all five ids have been found.
							return new WheelPickerDialogBinding((LinearLayout) view, pickerHours, pickerMinutes,
									pickerSeconds, pickerPeriod, confirmButton);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
