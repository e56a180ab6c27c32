/*
 * Reacts to a unit switch on the sugar entry screen. For type 0 it rescales the fragment's ruler,
 * swaps the unit label, reselects the current or default reading on the new scale, and then saves
 * the chosen unit in a coroutine. The binding is fetched again before each use, and an absent
 * binding ends the handler with an uninitialized-property exception. Other type values leave the
 * handler without effect.
 */
package app.sugar;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.SugarEditBinding;
import app.health.utils.FormatUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import blood.heartrate.bloodsugar.blood.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * type 0 expects a SugarRecordFragment target; other types do nothing here (the Material Chip case
 * that shared this class stands in UnitToggleListenerLibraryCases).
 */
public final class UnitToggleListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Selects which branch of onCheckedChanged runs, and only 0 has behaviour.
   */
  public final int type;
  public final Object target;

  public UnitToggleListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (type) {
      case 0: {
        SugarRecordFragment sugarRecordFragment = (SugarRecordFragment) target;
        String logTag = sugarRecordFragment.getLogTag();
        // Checked switches the ruler to the mmol/L scale, unchecked to the mg/dL scale.
        if (isChecked) {
          SugarEditBinding sugarEditBinding = sugarRecordFragment.getBinding();
          if (sugarEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          // The mmol/L range runs from 0 to the fragment's getRequestCode value.
          sugarEditBinding.ruler.setMinMaxValue(0, sugarRecordFragment.getRequestCode());
          SugarEditBinding sugarEditBinding2 = sugarRecordFragment.getBinding();
          if (sugarEditBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding2.dateTv.setText(R.string.sugar_mm_unit);
          float mmolValue = sugarRecordFragment.getSugarValue();
          // The comparison is negated so that NaN, as well as a negative reading, falls back to
          // the view model's default.
          if (!(mmolValue >= 0.0f)) {
            mmolValue = sugarRecordFragment.getViewModel().getDefaultMmolValue();
          }
          SugarEditBinding sugarEditBinding3 = sugarRecordFragment.getBinding();
          if (sugarEditBinding3 != null) {
            // The ruler takes a step index rounded to the nearest step: 7.5 with a step of 0.5
            // selects 15.
            sugarEditBinding3.ruler.selectValueDirect(Math.round(mmolValue / sugarRecordFragment.getViewModel().getMmolStep()));
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
        } else {
          SugarEditBinding sugarEditBinding4 = sugarRecordFragment.getBinding();
          if (sugarEditBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          // The mg/dL range runs from 0 to getRangeLimit.
          sugarEditBinding4.ruler.setMinMaxValue(0, sugarRecordFragment.getRangeLimit());
          SugarEditBinding sugarEditBinding5 = sugarRecordFragment.getBinding();
          if (sugarEditBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding5.dateTv.setText(R.string.sugar_mg_unit);
          float mgValue = sugarRecordFragment.getSugarValue();
          // A NaN reading fails this test too and takes the default, while valid readings are
          // first passed through roundToHalf.
          if (mgValue >= 0.0f) {
            mgValue = FormatUtilsKt.roundToHalf(mgValue);
          } else {
            mgValue = sugarRecordFragment.getViewModel().getDefaultMgValue();
          }
          SugarEditBinding sugarEditBinding6 = sugarRecordFragment.getBinding();
          if (sugarEditBinding6 != null) {
            // Unlike the mmol branch, this truncates, so 101.9 with a step of 1 selects 101.
            sugarEditBinding6.ruler.selectValueDirect((int) (mgValue / sugarRecordFragment.getViewModel().getMgStep()));
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
        }
        // The save is launched only after the ruler and label are updated, and it runs in the
        // fragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sugarRecordFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SugarRecordFragment.SaveUnitCoroutine(sugarRecordFragment, isChecked, null));
        return;
      }
      default:
        return;
    }
  }
}
