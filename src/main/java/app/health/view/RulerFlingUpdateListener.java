/*
 * Moves a RulerView during a fling. Each animation frame adds the animated integer step to the
 * offset, clamps the result, copies it into lastOffset and redraws.
 */
package app.health.view;

import ai.healthtracker.android.weight.view.RulerView;

import android.animation.ValueAnimator;

public final class RulerFlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final RulerView view;

   public RulerFlingUpdateListener(RulerView rulerView) {
      this.view = rulerView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      RulerView ruler = this.view;
      // The cast to Integer means the animator must produce ints; a float animator would throw
      // ClassCastException.
      float delta = ((Integer) valueAnimator.getAnimatedValue()).intValue();
      ruler.offset += delta;
      float offset = ruler.offset;
      int width = ruler.viewWidth;
      // keep the offset between the last value's position and the middle of the view
      if (offset >= width / 2) {
         ruler.offset = width / 2;
      } else if (offset <= ruler.valueToX(ruler.maxScale)) {
         ruler.offset = ruler.valueToX(ruler.maxScale);
      }
      // lastOffset follows the clamped value, so a later gesture starts from where the fling
      // stopped.
      ruler.lastOffset = ruler.offset;
      ruler.invalidate();
   }
}
