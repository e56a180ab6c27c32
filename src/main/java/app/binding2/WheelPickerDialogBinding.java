package app.binding2;

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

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

	/**
	 * The four pickers share a type, so the order hours, minutes, seconds, period matters. A swap
	 * still compiles but misroutes values.
	 */
	public WheelPickerDialogBinding(@NonNull LinearLayout root, @NonNull WheelPicker pickerHours,
			@NonNull WheelPicker pickerMinutes, @NonNull WheelPicker pickerSeconds, @NonNull WheelPicker pickerPeriod,
			@NonNull Button confirmButton) {
		this.pickerHours=pickerHours;
		this.pickerMinutes=pickerMinutes;
		this.pickerSeconds=pickerSeconds;
		this.pickerPeriod=pickerPeriod;
		this.confirmButton=confirmButton;
	}

}
