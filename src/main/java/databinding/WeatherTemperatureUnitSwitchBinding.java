package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The °C/°F switch, inflated into the switch view itself.
 */
public final class WeatherTemperatureUnitSwitchBinding {
  @NonNull
  public final LinearLayout root;

  public WeatherTemperatureUnitSwitchBinding(@NonNull LinearLayout root) {
    this.root = root;
  }
}
