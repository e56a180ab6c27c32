package app.sugar;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * The library case (Material's Chip forwarding a check change to its own listener) that R8 merged
 * into UnitToggleListener with the sugar unit switch, moved aside: nothing in the program runs it.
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
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        try {
          // The chip's own listener is private in the served library.
          Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
          field.setAccessible(true);
          onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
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
