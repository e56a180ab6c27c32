/*
 * Holds the views of a progress screen: three frames, a Lottie animation view, a status text and
 * four constraint layouts, all passed in by the caller. The LinearLayout root given to the
 * constructor is not kept, so code that needs the root must hold it separately.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressLayoutBinding {
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final TextView statusText;
    /**
     * The four layouts are declared together and assigned first to fourth from the matching
     * constructor arguments, so argument order decides which layout lands in which field.
     */
    @NonNull
    public final ConstraintLayout layoutFirst, layoutSecond, layoutThird, layoutFourth;

    public ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom, @NonNull LottieAnimationView animationView, @NonNull FrameLayout frameContent, @NonNull TextView statusText, @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird, @NonNull ConstraintLayout layoutFourth) {
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.animationView = animationView;
        this.frameContent = frameContent;
        this.statusText = statusText;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
    }

}
