package app.sugar;

import android.widget.CompoundButton;

import app.binding.SugarEditBinding;
import app.health.utils.FormatUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import util.ArrayUtils;

import blood.heartrate.bloodsugar.blood.R;

import com.google.android.material.chip.Chip;

import coroutines.CoroutineBuilders;

/**
 * type 0 expects a SugarRecordFragment target; any other type expects a Chip.
 */
public final class UnitToggleListener implements CompoundButton.OnCheckedChangeListener {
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
        String logTag = sugarRecordFragment.logTag;
        // Checked switches the ruler to the mmol/L scale, unchecked to the mg/dL scale.
        if (isChecked) {
          SugarEditBinding sugarEditBinding = sugarRecordFragment.binding;
          // A missing binding throws here; the throw null after it is never reached.
          if (sugarEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding.ruler.setMinMaxValue(0, sugarRecordFragment.requestCode);
          SugarEditBinding sugarEditBinding2 = sugarRecordFragment.binding;
          if (sugarEditBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding2.dateTv.setText(R.string.sugar_mm_unit);
          float mmolValue = sugarRecordFragment.sugarValue;
          // The negated test sends NaN to the default as well as negative values.
          if (!(mmolValue >= 0.0f)) {
            mmolValue = ((SugarViewModel) sugarRecordFragment.viewModel.getValue()).defaultMmolValue;
          }
          SugarEditBinding sugarEditBinding3 = sugarRecordFragment.binding;
          if (sugarEditBinding3 != null) {
            // The ruler takes a step index truncated toward zero: 7.5 with a step of 0.5 selects
            // 15.
            sugarEditBinding3.ruler.selectValueDirect((int) (mmolValue / ((SugarViewModel) sugarRecordFragment.viewModel.getValue()).mmolStep));
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
        } else {
          SugarEditBinding sugarEditBinding4 = sugarRecordFragment.binding;
          if (sugarEditBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding4.ruler.setMinMaxValue(0, sugarRecordFragment.rangeLimit);
          SugarEditBinding sugarEditBinding5 = sugarRecordFragment.binding;
          if (sugarEditBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
          sugarEditBinding5.dateTv.setText(R.string.sugar_mg_unit);
          float mgValue = sugarRecordFragment.sugarValue;
          // NaN also fails this test and takes the default. Only real values are rounded, and the
          // mmol branch does no rounding.
          if (mgValue >= 0.0f) {
            mgValue = FormatUtilsKt.roundToHalf(mgValue);
          } else {
            mgValue = ((SugarViewModel) sugarRecordFragment.viewModel.getValue()).defaultMgValue;
          }
          SugarEditBinding sugarEditBinding6 = sugarRecordFragment.binding;
          if (sugarEditBinding6 != null) {
            sugarEditBinding6.ruler.selectValueDirect((int) (mgValue / ((SugarViewModel) sugarRecordFragment.viewModel.getValue()).mgStep));
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
          }
        }
        // The unit is saved only after the ruler and label have been updated, on both branches.
        CoroutineBuilders.launch(ArrayUtils.getLifecycleScope(sugarRecordFragment), null, 0, new SugarRecordFragment.SaveUnitCoroutine(sugarRecordFragment, isChecked, null), 3);
        return;
      }
      default: {
        Chip chip = (Chip) target;
        // Throws NullPointerException here if the target is null.
        chip.getClass();
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
        // If the chip has no listener set, the change is dropped.
        if (onCheckedChangeListener != null) {
          onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
          return;
        }
        return;
      }
    }
  }
}
