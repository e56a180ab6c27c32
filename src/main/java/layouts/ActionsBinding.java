/*
 * Abstract data-binding base for a screen with an icon image and three text views, plus three
 * public click-listener slots. The concrete binding supplies the three setters.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import state.StateModel;

public abstract class ActionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    /**
     * Plain public fields with no setter logic in this class; they stay null until code assigns
     * them.
     */
    public View.OnClickListener backClickListener, likeClickListener, otherClickListener;

    public ActionsBinding(Object obes, View view, ImageView iv, TextView tv, TextView tv2, TextView tv3) {
        super(view, 0, obes);
        this.iconImage = iv;
        this.titleText = tv;
        this.subtitleText = tv2;
        this.detailText = tv3;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener viewClickHandler);
    /**
     * Takes a click listener, the same type as setClickHandler, rather than a model object.
     */
    public abstract void setItemModel(@Nullable View.OnClickListener clickListener);
    public abstract void setStateModel(@Nullable StateModel stateModel);
}
