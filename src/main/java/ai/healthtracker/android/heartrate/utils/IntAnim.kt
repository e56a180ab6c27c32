package ai.healthtracker.android.heartrate.utils

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.heartrate.MeterProgressListener

class IntAnim(
    durationMillis: Long, // 动画播放时长
    interpolator: LinearInterpolator, // 播放过程的插补器
    listener: MeterProgressListener?, // 进度监视器
) : LifecycleObserver {

    /**
     * Counts 0 to 500 and reports each value, so the listener sees 500 when the count is done.
     */
    val animator: ValueAnimator = ValueAnimator.ofInt(0, 500).apply {
        duration = durationMillis
        this.interpolator = interpolator
        addUpdateListener {
            if (listener != null) {
                val updatedValue = it.animatedValue as Int // 控件属性变化的预期值
                listener(updatedValue) // 接收属性变化预期值
            }
        }
    }

    /**
     * Cancelling on ON_DESTROY stops update callbacks from reaching the listener after the owner
     * is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        animator.cancel()
    }
}
