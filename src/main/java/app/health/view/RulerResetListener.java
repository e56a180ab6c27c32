/*
 * Resets the RulerView's targetValue to -1.0 once an animation ends.
 */
package app.health.view;

import ai.healthtracker.android.weight.view.RulerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RulerResetListener extends AnimatorListenerAdapter {
   public final RulerView view;

   public RulerResetListener(RulerView rulerView) {
      this.view = rulerView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Calls the adapter's own handling first, then changes the view's state.
      super.onAnimationEnd(animator);
      this.view.targetValue = -1.0F;
   }
}
