/*
 * Declares the views of a blood-sugar editing screen as final fields, set once by the constructor
 * from views a subclass has already looked up, plus a mutable click listener. SugarEditBindingImpl
 * stores the listener through setClickListener and attaches it to actionTv when it rebinds.
 */
package app.binding;

import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class SugarEditBinding extends ViewDataBinding {

    /**
     * Written by setClickListener in the subclass and read when it rebinds; null leaves actionTv
     * with no click handler.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final LinearLayout datePickerLl;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final ImageView decreaseIv;
    @NonNull
    public final ImageView deleteIv;
    @NonNull
    public final ImageView increaseIv;
    @NonNull
    public final RulerValuePicker ruler;
    @NonNull
    public final TextView actionTv;
    @NonNull
    public final FrameLayout saveBtnFl;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView sugarUnitTv;
    @NonNull
    public final TextView sugarValueTv;
    @NonNull
    public final SwitchCompat unitSwitch;

    /**
     * Arguments arrive in the order the subclass unpacks them from its bindings array, not in
     * field order. Swapping two views of the same type, such as decreaseIv and increaseIv, would
     * still compile and wire the wrong view.
     */
    public SugarEditBinding(Object _bindingComponent, View _root, ImageView backIv,
                            LinearLayout datePickerLl, TextView dateTv,
                            ImageView decreaseIv, ImageView deleteIv, ImageView increaseIv,
                            RulerValuePicker ruler, TextView actionTv, FrameLayout saveBtnFl,
                            FlexboxLayout tagLayout, TextView titleTv, TextView sugarUnitTv,
                            TextView sugarValueTv, SwitchCompat unitSwitch) {
        super(_root, 0, _bindingComponent);
        this.backIv = backIv;
        this.datePickerLl = datePickerLl;
        this.dateTv = dateTv;
        this.decreaseIv = decreaseIv;
        this.deleteIv = deleteIv;
        this.increaseIv = increaseIv;
        this.ruler = ruler;
        this.actionTv = actionTv;
        this.saveBtnFl = saveBtnFl;
        this.tagLayout = tagLayout;
        this.titleTv = titleTv;
        this.sugarUnitTv = sugarUnitTv;
        this.sugarValueTv = sugarValueTv;
        this.unitSwitch = unitSwitch;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
