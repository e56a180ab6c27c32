/*
 * Shows a home result card for one measurement type: an icon, title, background and a pulsing
 * button, with analytics events for showing and clicking it. The init block inflates the layout,
 * builds the binding, starts the button pulse and fills in the 5005 content. Later, refresh reads
 * the first pending type, stores it in funType and repaints through setType. A click on the root
 * goes to the companion handleClick, which logs events keyed by funType and a shared click
 * counter, then runs onClick.
 */
package ai.healthtracker.android.base.view

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding2.FunItemBinding
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.imageview.ShapeableImageView
import ruler.RulerViewKt
import app.core.tasks.PendingItems

class FunItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: FunItemBinding
    /**
     * Set only by refresh and null until then, so a click before refresh logs no type-specific
     * event.
     */
    private var funType: Int? = null
    /**
     * Called last in handleClick, after both analytics steps.
     */
    var onClick: (() -> Unit)? = null
    /** The button's pulse, stopped when the card leaves its window. */
    private val btn: ObjectAnimator

    //功能类型 -> 展示内容：5005心率，5006血压，5007血糖，5008体重，50010天气
    private val funItems: Map<Int, FunItem> = mapOf(
        5005 to FunItem(R.mipmap.ic_home_rate,R.string.measure_your_heart_rate,
        R.drawable.ic_fun_item_bpm_bg,Color.parseColor("#FFFE6379")),
        5006 to FunItem(R.mipmap.ic_home_press,R.string.check_your_blood_pressure,
            R.drawable.ic_fun_item_bp_bg,Color.parseColor("#FF4E33E3")),
        5007 to FunItem(R.mipmap.ic_home_sugar, R.string.quickly_measure_blood_sugar,
            R.drawable.ic_fun_item_bs_bg,Color.parseColor("#FFFFAB2E")),
        5008 to FunItem(R.mipmap.ic_home_weight,R.string.check_your_weight_changes,
            R.drawable.ic_fun_item_weight_bg, Color.parseColor("#FF1C48E4")),
        50010 to FunItem(R.mipmap.ic_home_weather,R.string.check_local_weather_conditions,
            R.drawable.ic_fun_item_weather_bg, Color.parseColor("#FF1FB851")),
    )

    init {
        //从R.layout中获取view
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_fun_item, this, false)
        // The inflated layout is added as the single child, so binding.root is that child rather
        // than this view.
        addView(view)
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource. A layout without bg_iv, btn_tv, icon_iv or title_tv therefore fails
        // at construction.
        binding = FunItemBinding(
            view as FrameLayout,
            view.findViewById<ShapeableImageView>(R.id.bg_iv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.bg_iv))),
            view.findViewById<TextView>(R.id.btn_tv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.btn_tv))),
            view.findViewById<ImageView>(R.id.icon_iv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.icon_iv))),
            view.findViewById<TextView>(R.id.title_tv)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.title_tv)))
        )

        //按钮大小动画
        val propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.05f,0.95f)
        val propertyValuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.05f,0.95f)
        // Pulse on the button: scale goes 0.95 to 1.05 to 0.95 over 600 ms, reversing and
        // repeating while the card is shown.
        btn = ObjectAnimator.ofPropertyValuesHolder(binding.btnTv,propertyValuesHolderX,propertyValuesHolderY)
        btn.duration = 600
        btn.repeatCount = ValueAnimator.INFINITE
        btn.repeatMode = ValueAnimator.REVERSE
        // Started in init, so the pulse runs from construction; it is cancelled on detach, and
        // nothing here restarts it on reattach.
        btn.start()

        // Fills the card with the 5005 content and logs its show event as a default, but funType
        // is left unchanged.
        setType(5005)
        // Passes this card rather than the clicked child, so handleClick can read funType and
        // onClick.
        binding.root.setOnClickListener{handleClick(this)}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the infinitely repeating animator once the view is off its window.
        btn.cancel()
    }

    companion object {
        fun handleClick(view: FunItemView) {
            val analyticsName = when(view.funType) {
                //心率
                5005 -> {
                    "RES_HR_CLK"
                }
                //血压
                5006 -> {
                    "RES_BP_CLK"
                }
                //血糖
                5007 -> {
                    "RES_BS_CLK"
                }
                //体重
                5008 -> {
                    "RES_WT_CLK"
                }
                //天气
                50010 -> {
                    "RES_WEA_CLK"
                }
                else -> ""
            }
            // A null funType, or any type outside the five known ones, gives an empty name and
            // logs nothing here.
            if (analyticsName.isNotEmpty()) {
                AnalyticsTracker.instance.logEvent(analyticsName)
            }

            // The prefix increment changes the counter held in RulerViewKt before the match, so
            // the count is shared by every card. The first click anywhere gives RES_FEA_CLK1 and
            // the sixth gives RES_FEA_CLK6, while any other count yields an empty name.
            val preName = when(++RulerViewKt.clickCount) {
                1 -> "RES_FEA_CLK1"
                2 -> "RES_FEA_CLK2"
                3 -> "RES_FEA_CLK3"
                4 -> "RES_FEA_CLK4"
                5 -> "RES_FEA_CLK5"
                6 -> "RES_FEA_CLK6"
                else -> ""
            }
            AnalyticsTracker.instance.logEvent(preName)
            view.onClick?.invoke()
        }
    }

    /**
     * runCatching captures any exception from logging or from setting resources in a Result that
     * is ignored, so it never reaches init or refresh.
     */
    private fun setType(type: Int) = runCatching {
            //结果页展示
            val analyticsName = when(type) {
                //心率
                5005 -> {
                    "RES_HR_SHOW"
                }
                //血压
                5006 -> {
                    "RES_BP_SHOW"
                }
                //血糖
                5007 -> {
                    "RES_BS_SHOW"
                }
                //体重
                5008 -> {
                    "RES_WT_SHOW"
                }
                //天气
                50010 -> {
                    "RES_WEA_SHOW"
                }
                else -> ""
            }
            if (analyticsName.isNotEmpty()) {
                AnalyticsTracker.instance.logEvent(analyticsName)
            }

            // A type missing from funItems leaves the icon, title, button colour and background as
            // they were.
            val analyticsFunItem = funItems[type]
            if (analyticsFunItem != null) {
                binding.iconIv.setImageResource(analyticsFunItem.iconResId)
                binding.titleTv.setText(analyticsFunItem.titleResId)
                binding.btnTv.setTextColor(analyticsFunItem.btnTextColor)
                binding.bgIv.setImageResource(analyticsFunItem.bgResId)
            }

    }
    /**
     * Takes the first pending type: pending [5007, 5005] gives 5007 and the blood-sugar content.
     * An empty list sets funType to null and keeps the current content.
     */
    fun refresh(){
        funType = PendingItems.pending.firstOrNull()
        funType?.let {setType(it)}
    }

}
