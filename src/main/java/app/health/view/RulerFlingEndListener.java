package app.health.view;

import ai.healthtracker.android.weight.view.RulerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RulerFlingEndListener extends AnimatorListenerAdapter {
   public final RulerView view;

   public RulerFlingEndListener(RulerView rulerView) {
      this.view = rulerView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      RulerView ruler = this.view;
      // The flag is set before invalidate so the redraw snaps to the nearest tick.
      ruler.snapPending = true;
      ruler.invalidate();
   }
}
