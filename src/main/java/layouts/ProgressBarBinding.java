/*
 * Wraps the progress bar of a layout; the constructor takes the root ConstraintLayout but keeps
 * only the progress bar.
 */
package layouts;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressBarBinding {
    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

}
