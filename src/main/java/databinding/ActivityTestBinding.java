package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The weather notification test screen: one button for today's notice, one for tomorrow's.
 */
public final class ActivityTestBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnSec;

  @NonNull
  public final Button btnToday;

  public ActivityTestBinding(@NonNull LinearLayout root, @NonNull Button btnSec, @NonNull Button btnToday) {
    this.root = root;
    this.btnSec = btnSec;
    this.btnToday = btnToday;
  }
}
