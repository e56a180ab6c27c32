/*
 * Gives a floating action button its elevation through a StateListAnimator. j builds one animator
 * per view state set from the elevation and the hover and pressed translationZ values, then
 * installs it on q. e reads q's current elevation, and f decides the padding insets. Several d_2
 * hooks are left empty here.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class ElevatedFabImpl extends d_2 {
  /**
   * Holds the animator j last installed, and j rebuilds only while q still carries this same
   * instance. It starts null, so the first call to j builds one only if q's animator is also null.
   */
  @Nullable
  public StateListAnimator shadowAnimator;

  public ElevatedFabImpl(FloatingActionButton floatingActionButton, FloatingActionButton.b_2 shadowDelegate) {
    super(floatingActionButton, shadowDelegate);
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final float e() {
    return this.q.getElevation();
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void f(@NonNull Rect rect) {
    // When this$0.l is true, d_2 computes the insets.
    if (((FloatingActionButton.b_2) this.r).this$0.l) {
      super.f(rect);
    } else if (b_5 && this.q.getSizeDimension() < 0) {
      int dimension = (0 - this.q.getSizeDimension()) / 2;
      rect.set(dimension, dimension, dimension, dimension);
    } else {
      // In every other case there is no inset.
      rect.set(0, 0, 0, 0);
    }
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void g() {
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void h() {
    n();
    throw null;
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void i(int[] state) {
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void j(float elevation, float hoverTranslationZ, float pressedTranslationZ) {
    int i = Build.VERSION.SDK_INT;
    // This identity check keeps j from replacing an animator that was installed on q by other
    // code.
    if (this.q.getStateListAnimator() == this.shadowAnimator) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      // State set C animates translationZ to pressedTranslationZ; D, E and F use
      // hoverTranslationZ.
      stateListAnimator.addState(d_2.C, createElevationAnimator(elevation, pressedTranslationZ));
      stateListAnimator.addState(d_2.D, createElevationAnimator(elevation, hoverTranslationZ));
      stateListAnimator.addState(d_2.E, createElevationAnimator(elevation, hoverTranslationZ));
      stateListAnimator.addState(d_2.F, createElevationAnimator(elevation, hoverTranslationZ));
      // For G, elevation is set at once. On API 24 and below, translationZ is then held at its
      // current value for 100 ms, and after that it eases to 0 over 100 ms, each step playing in
      // turn.
      AnimatorSet animatorSet = new AnimatorSet();
      ArrayList arrayList = new ArrayList();
      arrayList.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));
      if (i <= 24) {
        View view = this.q;
        arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
      }
      arrayList.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, 0.0f).setDuration(100L));
      animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
      animatorSet.setInterpolator(d_2.x);
      stateListAnimator.addState(d_2.G, animatorSet);
      // H drops both elevation and translationZ to 0.
      stateListAnimator.addState(d_2.H, createElevationAnimator(0.0f, 0.0f));
      // The animator is stored before it is installed so the identity check at the top of j
      // matches on the next call.
      this.shadowAnimator = stateListAnimator;
      this.q.setStateListAnimator(stateListAnimator);
    }
    if (shouldAddPadding()) {
      n();
      throw null;
    }
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void l() {
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void m() {
  }

  @NonNull
  public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, translationZ).setDuration(100L));
    animatorSet.setInterpolator(d_2.x);
    return animatorSet;
  }

  public final boolean shouldAddPadding() {
    // True exactly when f does not take its final all-zero branch.
    return ((FloatingActionButton.b_2) this.r).this$0.l || (b_5 && this.q.getSizeDimension() < 0);
  }
}
