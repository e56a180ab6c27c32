/*
 * Abstract base for result dialog bindings that holds the Lottie animation view passed in by a
 * subclass. LOCAL_FIELD_COUNT is fixed at zero in a static block.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ResultBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final LottieAnimationView lottieView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ResultBinding(Object _bindingComponent, View _root,
                         LottieAnimationView lottieView) {
        super(_root, 0, _bindingComponent);
        this.lottieView = lottieView;
    }
}
