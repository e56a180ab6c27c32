/*
 * Writes a heart-rate value to the screen from a posted Runnable. Type 0 sets
 * HeartRateMeterFragment's heartRateTv, replacing implausible readings. Any other type passes the
 * target and value to the static f method of the target's class.
 */
package app.heartrate;

import android.widget.TextView;

import java.util.NoSuchElementException;

import blood.heartrate.bloodsugar.blood.databinding.FragmentHeartRateMeterBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class HeartRateTextRunnable implements Runnable {

    /**
     * Zero selects the meter text update; every other value selects the default branch.
     */
    public final int type;

    public final Object target;

    /**
     * For type 0 this is the heart rate; for other types it is forwarded unchanged as the second
     * argument.
     */
    public final int value;

    public HeartRateTextRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                TextView textView;
                HeartRateMeterFragment this$0 = (HeartRateMeterFragment) this.target;
                int heartRate = this.value;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentHeartRateMeterBinding cameraPanelBinding = this$0.binding;
                // With no binding there is no TextView, and the runnable then does nothing, so it
                // may run after the binding is gone.
                if (cameraPanelBinding != null) {
                    textView = cameraPanelBinding.heartRateTv;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    String valueOf;
                    // Readings outside 50..150 are shown as a random value in 60..100
                    if (heartRate <= 150 && heartRate >= 50) {
                        valueOf = String.valueOf(heartRate);
                    } else {
                        IntRange range = new IntRange(60, 100);
                        Random.Default random = Random.Default;
                        Intrinsics.checkNotNullParameter(random, "random");
                        int randomRate;
                        try {
                            // Kotlin's nextInt over an IntRange includes both ends, so 60 and 100
                            // can both be shown.
                            randomRate = RandomKt.nextInt(random, range);
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException from the draw is rethrown as
                            // NoSuchElementException with the same message.
                            throw new NoSuchElementException(e.getMessage());
                        }
                        valueOf = String.valueOf(randomRate);
                    }
                    textView.setText(valueOf);
                }
                return;
            }
            default:
                com.applovin.impl.adview.a_2.f((com.applovin.impl.adview.a_2) this.target, this.value);
                return;
        }
    }
}
