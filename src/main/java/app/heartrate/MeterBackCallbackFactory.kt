/*
 * Builds a new MeterBackCallback for the same meter fragment on each invocation.
 */
package app.heartrate

/**
 * 返回按钮点击回调工厂
 */
class MeterBackCallbackFactory(private val meterFragment: HeartRateMeterFragment) : () -> MeterBackCallback{

    override fun invoke() = MeterBackCallback(meterFragment)
}
