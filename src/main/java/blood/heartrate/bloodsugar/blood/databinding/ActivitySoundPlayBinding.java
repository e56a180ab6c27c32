/*
 * Inflates activity_sound_play with no parent and resolves each of its nine child views by id in
 * the private constructor, so a caller gets either a complete binding or an exception.
 */
package blood.heartrate.bloodsugar.blood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import blood.heartrate.bloodsugar.blood.R;

/**
 * The sound player: the track's picture, title and tips, the countdown ring with its time, and the
 * left, play and right buttons.
 */
public final class ActivitySoundPlayBinding {
  @NonNull
  private final FrameLayout root;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final CircularProgressBar progress;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final ImageView ivLeft;
  /**
   * A Lottie animation view, not a plain image, so the play button can be animated.
   */
  @NonNull
  public final LottieAnimationView ivPlay;
  @NonNull
  public final ImageView ivRight;

  /**
   * requireViewById throws IllegalArgumentException for an id with no matching view under root, so
   * a missing view fails here rather than at first use.
   */
  private ActivitySoundPlayBinding(@NonNull FrameLayout root) {
    this.root = root;
    this.ivBg = root.requireViewById(R.id.iv_bg);
    this.ivBack = root.requireViewById(R.id.iv_back);
    this.tvTitle = root.requireViewById(R.id.tv_title);
    this.tvTips = root.requireViewById(R.id.tv_tips);
    this.progress = root.requireViewById(R.id.progress);
    this.tvTime = root.requireViewById(R.id.tv_time);
    this.ivLeft = root.requireViewById(R.id.iv_left);
    this.ivPlay = root.requireViewById(R.id.iv_play);
    this.ivRight = root.requireViewById(R.id.iv_right);
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySoundPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not turned into LayoutParams here.
    View root = inflater.inflate(R.layout.activity_sound_play, null, false);
    return new ActivitySoundPlayBinding((FrameLayout) root);
  }
}
