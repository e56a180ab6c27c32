/*
 * Wraps a weather layout the caller has already inflated and binds its twenty-four views by id;
 * nothing here inflates. bind casts the root to LinearLayout and passes each lookup to the
 * constructor in field order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ai.healthtracker.android.weather.view.PullToRefreshView;
import ai.healthtracker.android.weather.view.WeatherOtherView;
import blood.heartrate.bloodsugar.blood.R;

/**
 * The weather screen: city, current conditions, the hourly and daily lists, four detail tiles and
 * the wind, humidity, pressure and sun times.
 */
public final class FragmentWeatherBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * ivBack, ivSetting and ivWeatherIcon are the three ImageViews, told apart only by bind's order.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * weatherInfoLayout and weatherDetailLayout are both LinearLayouts besides the root, bound to
   * weather_info_layout and weather_detail_layout.
   */
  @NonNull
  public final LinearLayout weatherInfoLayout;

  @NonNull
  public final TextView hourTemp;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * rvWeather and rvWeatherWeek are both RecyclerViews, bound to rv_weather and rv_weather_week.
   */
  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final RecyclerView rvWeatherWeek;

  /**
   * unitBlock, precipitationItem, visibilityItem and windDirectionItem are the four
   * WeatherOtherView tiles; only their position in bind tells them apart.
   */
  @NonNull
  public final WeatherOtherView unitBlock;

  @NonNull
  public final WeatherOtherView precipitationItem;

  @NonNull
  public final WeatherOtherView visibilityItem;

  @NonNull
  public final WeatherOtherView windDirectionItem;

  @NonNull
  public final LinearLayout weatherDetailLayout;

  /**
   * tvWindSpeed through tvSunsetDetail are seven TextViews in a row, bound in the order wind,
   * humidity, pressure, sunrise, sunset and the two detail views.
   */
  @NonNull
  public final TextView tvWindSpeed;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  /**
   * tvSunriseDetail and tvSunsetDetail are separate from tvSunrise and tvSunset and bind to their
   * own _detail ids.
   */
  @NonNull
  public final TextView tvSunriseDetail;

  @NonNull
  public final TextView tvSunsetDetail;

  /**
   * Twenty-four parameters whose order must match bind's; of the same-typed ones, swapping any two
   * still compiles.
   */
  public FragmentWeatherBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull TextView tvCity, @NonNull ImageView ivSetting, @NonNull PullToRefreshView pullToRefresh, @NonNull NestedScrollView scrollView, @NonNull LinearLayout weatherInfoLayout, @NonNull TextView hourTemp, @NonNull ImageView ivWeatherIcon, @NonNull TextView tvWeatherDesc, @NonNull RecyclerView rvWeather, @NonNull RecyclerView rvWeatherWeek, @NonNull WeatherOtherView unitBlock, @NonNull WeatherOtherView precipitationItem, @NonNull WeatherOtherView visibilityItem, @NonNull WeatherOtherView windDirectionItem, @NonNull LinearLayout weatherDetailLayout, @NonNull TextView tvWindSpeed, @NonNull TextView tvHumidity, @NonNull TextView tvPressure, @NonNull TextView tvSunrise, @NonNull TextView tvSunset, @NonNull TextView tvSunriseDetail, @NonNull TextView tvSunsetDetail) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvCity = tvCity;
    this.ivSetting = ivSetting;
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.weatherInfoLayout = weatherInfoLayout;
    this.hourTemp = hourTemp;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvWeatherDesc = tvWeatherDesc;
    this.rvWeather = rvWeather;
    this.rvWeatherWeek = rvWeatherWeek;
    this.unitBlock = unitBlock;
    this.precipitationItem = precipitationItem;
    this.visibilityItem = visibilityItem;
    this.windDirectionItem = windDirectionItem;
    this.weatherDetailLayout = weatherDetailLayout;
    this.tvWindSpeed = tvWindSpeed;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvSunriseDetail = tvSunriseDetail;
    this.tvSunsetDetail = tvSunsetDetail;
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View root) {
    // Throws if the root is not a LinearLayout. findViewById searches all depths, so each id only
    // has to exist somewhere under root, and the layout must contain every id, since findViewById
    // returns null for an absent one.
    return new FragmentWeatherBinding((LinearLayout) root, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_city), root.findViewById(R.id.iv_setting), root.findViewById(R.id.pull_to_refresh), root.findViewById(R.id.scroll_view), root.findViewById(R.id.weather_info_layout), root.findViewById(R.id.hour_temp), root.findViewById(R.id.iv_weather_icon), root.findViewById(R.id.tv_weather_desc), root.findViewById(R.id.rv_weather), root.findViewById(R.id.rv_weather_week), root.findViewById(R.id.unit_block), root.findViewById(R.id.precipitation_item), root.findViewById(R.id.visibility_item), root.findViewById(R.id.wind_direction_item), root.findViewById(R.id.weather_detail_layout), root.findViewById(R.id.tv_wind_speed), root.findViewById(R.id.tv_humidity), root.findViewById(R.id.tv_pressure), root.findViewById(R.id.tv_sunrise), root.findViewById(R.id.tv_sunset), root.findViewById(R.id.tv_sunrise_detail), root.findViewById(R.id.tv_sunset_detail));
  }
}
