/*
 * Sets the RulerView's offset to each animated float frame, keeps lastOffset equal to it and
 * redraws, without clamping the value.
 */
package app.health.view;

import ai.healthtracker.android.weight.view.RulerView;

import android.animation.ValueAnimator;

public final class RulerValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final RulerView view;

   public RulerValueUpdateListener(RulerView rulerView) {
      this.view = rulerView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      // The animated value must be a Float, or this cast throws ClassCastException.
      this.view.offset = (Float) valueAnimator.getAnimatedValue();
      RulerView ruler = this.view;
      ruler.lastOffset = ruler.offset;
      ruler.invalidate();
   }
}
