package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog2.RefreshClickListener;
import app.dialog2.SyncClickListener;
import app.dialog2.TabSelectClickListener;

import com.airbnb.lottie.LottieAnimationView;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public abstract class RateDialogBinding extends ViewDataBinding {
  
  /**
   * Written by setRateHandler with bit 0x4 and applied to iconView.
   */
  public View.OnClickListener rateListener;
  /**
   * Written by setLaterHandler with bit 0x10 and applied to checkBox1.
   */
  public View.OnClickListener laterListener; 
  /**
   * Written by setCancelHandler with bit 0x20 and applied to checkBox3.
   */
  public View.OnClickListener cancelListener; 
  /**
   * Written by setCloseHandler with bit 0x40 and applied to submitButton.
   */
  public View.OnClickListener closeListener;
  /**
   * Written by setValueHandler with bit 0x2 and applied to checkBox4.
   */
  public View.OnClickListener valueListener;
  /**
   * Written by setSubmitHandler with bit 0x1 and applied to checkBox2, not to submitButton.
   */
  public View.OnClickListener primaryListener;
  /**
   * Written by setDismissHandler with bit 0x8 and applied to checkBox5.
   */
  public View.OnClickListener dismissListener;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final ImageView iconView ;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final CheckBox checkBox1;
  @NonNull
  public final CheckBox checkBox2;
  @NonNull
  public final CheckBox checkBox3;
  @NonNull
  public final CheckBox checkBox4;
  @NonNull
  public final CheckBox checkBox5;
  /**
   * Passed as the count argument to ViewDataBinding. Changes are tracked through pendingFlags bits
   * instead.
   */
  public static final int NO_FLAGS=0;

  public RateDialogBinding(Object o, View containerView, Button submitButton, ImageView iconView,
      LottieAnimationView lottieView, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3,
      CheckBox checkBox4, CheckBox checkBox5) {
    super(containerView, NO_FLAGS, o);
    this.submitButton=submitButton;
    this.iconView =iconView;
    this.lottieView=lottieView;
    this.checkBox1=checkBox1;
    this.checkBox2=checkBox2;
    this.checkBox3=checkBox3;
    this.checkBox4=checkBox4;
    this.checkBox5=checkBox5;
  }

  /**
   * Sets the click handler bound to the icon view.
   */
  public abstract void setRateHandler(@Nullable RefreshClickListener rateHandler);

  /**
   * Sets the click handler bound to the first check box.
   */
  public abstract void setLaterHandler(@Nullable TabSelectClickListener laterHandler);

  /**
   * Sets the click handler bound to the second check box.
   */
  public abstract void setSubmitHandler(@Nullable RefreshClickListener submitHandler);

  /**
   * Sets the click handler bound to the third check box.
   */
  public abstract void setCancelHandler(@Nullable TabSelectClickListener cancelHandler);

  /**
   * Sets the click handler bound to the submit button.
   */
  public abstract void setCloseHandler(@Nullable SyncClickListener closeHandler);

  /**
   * Sets the click handler bound to the fourth check box.
   */
  public abstract void setValueHandler(@Nullable View.OnClickListener valueHandler);

  /**
   * Sets the click handler bound to the fifth check box.
   */
  public abstract void setDismissHandler(@Nullable SyncClickListener dismissHandler);

}
