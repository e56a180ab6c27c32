/*
 * Abstract data-binding holder for a heart-rate list item. It keeps typed references to the item's
 * three linear layouts and four text views, and a click-listener field. Which view the listener is
 * attached to is decided by the concrete subclass's setClickListener.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class provides binding to layout views, from its corresponding layout xml file.
 */
public abstract class HeartRateItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setter and read later when bindings are executed, so the stored
     * value is what reaches the view.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final LinearLayout layoutHas;
    @NonNull
    public final LinearLayout layoutNo;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView textState;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textTryNow;
    @NonNull
    public final TextView textValue;

    /**
     * The views arrive already resolved and are only stored here. Their order in the argument list
     * therefore decides which view each field names, and two LinearLayouts or two TextViews
     * swapped by a caller would not be caught.
     */
    public HeartRateItemBinding(Object o, View containerView, LinearLayout layoutHas,
            LinearLayout layoutNo, LinearLayout layoutContent, TextView textState, TextView textTime,
            TextView textTryNow, TextView textValue) {
        super(containerView, 0, o);
        this.layoutHas=layoutHas;
        this.layoutNo=layoutNo;
        this.layoutContent=layoutContent;
        this.textState=textState;
        this.textTime=textTime;
        this.textTryNow=textTryNow;
        this.textValue=textValue;
    }

    /**
     * Sets the click listener bound to views in the layout.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
