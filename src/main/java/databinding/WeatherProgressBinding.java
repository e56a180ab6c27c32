package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A day's temperature bar: the track, the day's range on it and the current temperature mark.
 */
public final class WeatherProgressBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View proBg;

  @NonNull
  public final View proCurrentProgress;

  @NonNull
  public final View proCurrentTemp;

  public WeatherProgressBinding(@NonNull FrameLayout root, @NonNull View proBg, @NonNull View proCurrentProgress, @NonNull View proCurrentTemp) {
    this.root = root;
    this.proBg = proBg;
    this.proCurrentProgress = proCurrentProgress;
    this.proCurrentTemp = proCurrentTemp;
  }
}
