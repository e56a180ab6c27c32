/*
 * Runs one of two UI actions on a HeartRateMeterFragment, chosen by the int mode fixed at
 * construction. Mode 0 cancels the fragment's progress animator, and any other mode fades the
 * content layout in. Both branches read the fragment's state when run() executes, not when the
 * runnable is built.
 */
package app.heartrate;

import android.animation.Animator;
import android.view.View;

import blood.heartrate.bloodsugar.blood.databinding.FragmentHeartRateMeterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunnable implements Runnable {
    /**
     * Only 0 selects the cancel branch; every other value, including negatives, takes the fade
     * branch.
     */
    public final int mode;



    public final HeartRateMeterFragment owner;


    public AnimationRunnable(HeartRateMeterFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                HeartRateMeterFragment fragment = owner;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getProgressAnimator can return null, so cancel is only called on an animator
                // that exists.
                Animator animator = fragment.getProgressAnimator();
                if (animator != null) {
                    animator.cancel();
                }
                return;
            }
            default: {
                // Fades the content in and hides the success animation
                HeartRateMeterFragment fragment2 = owner;
                int zeroValue = HeartRateMeterFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentHeartRateMeterBinding binding = fragment2.binding;
                // With no binding, the branch returns without touching any view.
                if (binding != null) {
                    // Alpha is reset before the layout is made visible (0 is View.VISIBLE), so the
                    // 200 ms fade starts from fully transparent even if the layout was partly
                    // shown.
                    binding.contentLayout.setAlpha(0.0f);
                    binding.contentLayout.setVisibility(0);
                    binding.contentLayout.animate().alpha(1.0f).setDuration(200).start();
                    binding.successAnimation.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
