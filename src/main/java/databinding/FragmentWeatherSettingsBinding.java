/*
 * Holds the five views of the weather settings screen as public final fields, filled only through
 * the constructor; no lookup happens here, so whoever builds it must pass views that were already
 * found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ai.healthtracker.android.base.view.AppToolbar;
import ai.healthtracker.android.weather.view.WeatherTemperatureUnitSwitchView;

/**
 * Weather settings: the daily notification row with its check, and the temperature unit switch.
 */
public final class FragmentWeatherSettingsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView remCheck;

  @NonNull
  public final LinearLayout rlSwitchKeep;

  @NonNull
  public final WeatherTemperatureUnitSwitchView temperatureUnitSwitchView;

  @NonNull
  public final AppToolbar toolBar;

  /**
   * Stores each argument in the field of the same name, in the order root, check, row, unit
   * switch, toolbar.
   */
  public FragmentWeatherSettingsBinding(@NonNull LinearLayout root, @NonNull ImageView remCheck, @NonNull LinearLayout rlSwitchKeep, @NonNull WeatherTemperatureUnitSwitchView temperatureUnitSwitchView, @NonNull AppToolbar toolBar) {
    this.root = root;
    this.remCheck = remCheck;
    this.rlSwitchKeep = rlSwitchKeep;
    this.temperatureUnitSwitchView = temperatureUnitSwitchView;
    this.toolBar = toolBar;
  }
}
