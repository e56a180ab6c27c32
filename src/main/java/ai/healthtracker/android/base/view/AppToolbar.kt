/*
 * Custom toolbar view that inflates layout_app_toolbar into itself and reads the AppToolbar styled
 * attributes for title text, tips icon, background, back-icon tint and title color. Each attribute
 * group is read in its own try block, so a missing value only affects that part. After
 * construction, callers change the title through the title property and reach the inner views
 * through lazy accessors.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow

import blood.heartrate.bloodsugar.blood.R

import databinding.LayoutAppToolbarBinding

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutAppToolbarBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is added by hand
        // and then bound.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_app_toolbar, this, false)
        addView(view)
        binding = LayoutAppToolbarBinding.bind(view)
        // The numbers 0 to 4 are positions in the R.styleable.AppToolbar array, so they follow
        // that array's attribute order.
        with(context.obtainStyledAttributes(attrs, R.styleable.AppToolbar)) {
            try {
                // A missing title attribute throws, so the title falls back to empty text.
                binding.titleText.text = getStringOrThrow(4)
            }
            catch (e: Exception) {
                binding.titleText.text = ""
            }
            try {
                // The tips icon is shown only when the attribute holds a resource id; otherwise it
                // is hidden.
                val iconId = getResourceIdOrThrow(0)
                binding.ivTips.visibility = View.VISIBLE
                binding.ivTips.setImageResource(iconId)
            }
            catch (e: Exception) {
                e.printStackTrace()
                binding.ivTips.visibility = View.GONE
            }
            try {
                // The background is replaced only when the attribute resolves to a drawable.
                getDrawable(2)?.let{
                    binding.contentLayout.background = it
                }

                // Tint and text color are applied only if set in XML; black is just the fallback
                // that getColor requires.
                if(hasValue(1)){
                    binding.ivBack.imageTintList = ColorStateList.valueOf(getColor(1, ContextCompat.getColor(context, R.color.black)))
                }
                if(hasValue(3)){
                    binding.titleText.setTextColor(getColor(3, ContextCompat.getColor(context, R.color.black)))
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            // The TypedArray is released once all reads are done and must not be read after this.
            recycle()
        }
    }

    /**
     * The setter updates the view, but reading returns only the last assigned value: with a title
     * set in XML and never assigned in code, this reads "".
     */
    var title: String = ""
        set(value) {
            binding.titleText.text = value
            field = value
        }

    /**
     * These accessors give callers the inner views of the binding without exposing the binding
     * itself.
     */
    val backBtn: ImageView by lazy {
        binding.ivBack
    }
    val infoBtn: ImageView by lazy {
        binding.ivTips
    }
    val root: RelativeLayout by lazy {
        binding.root
    }
    val tvTitle: TextView by lazy {
        binding.titleText
    }
    val tvDone: TextView by lazy {
        binding.tvDone
    }
}
