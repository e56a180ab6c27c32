package app.sugar;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The library case (Material's Chip forwarding a check change to its own listener) that R8 merged
 * into UnitToggleListener with the sugar unit switch, moved aside: nothing in the program runs it,
 * and it reads a field the served Chip keeps private. Stays out of the build.
 */
public final class UnitToggleListenerLibraryCases implements CompoundButton.OnCheckedChangeListener {
  public final int type;
  public final Object target;

  public UnitToggleListenerLibraryCases(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (type) {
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
