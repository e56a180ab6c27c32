package ai.healthtracker.android.sugar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.view.marginStart
import app.binding.SugarIndicatorBinding
import app.health.utils.formatOneDecimal

/**
 * Blood sugar indicator view - displays a value marker over four segments for different sugar levels
 */
class SugarIndicator(context: Context, attrs: AttributeSet?) : 
    FrameLayout(context, attrs, 0) {
    
    /**
     * Inflating with this as parent attaches the layout to this view on first access. Every setter
     * and positioning step goes through it.
     */
    private val binding by lazy {
        SugarIndicatorBinding.inflate(LayoutInflater.from(context), this)
    }
    
    /**
     * Upper bounds of the first three segments. Positioning only runs while all three are above
     * zero, so setValues must be called before updateValue.
     */
    @JvmField
    var normalMax = 0f
    @JvmField
    var prediabetesMax = 0f
    @JvmField
    var diabetesMax = 0f
    
    /**
     * Setup indicator with range values
     * @param normal Maximum value for normal range
     * @param prediabetes Maximum value for pre-diabetes range
     * @param diabetes Maximum value for diabetes range
     * @param unit Sugar unit display text
     */
    fun setValues(normal: Float, prediabetes: Float, diabetes: Float, unit: String) {
        normalMax = normal
        binding.normalTv.text = formatOneDecimal(normal)
        
        prediabetesMax = prediabetes
        binding.prediabetesTv.text = formatOneDecimal(prediabetes)
        
        diabetesMax = diabetes
        binding.diabetesTv.text = formatOneDecimal(diabetes)
        
        binding.unitTv.text = unit
        
        // Posted so that label widths and indicatorLl's width are read after layout. Before the
        // first layout they are 0.
        post {
            updateLabels(this)
        }
    }
    
    /**
     * Update indicator with a sugar value
     * Positions the value text in the correct segment
     * @param value Sugar value
     * @param diabetesBreak Maximum total range for 4th segment
     */
    fun updateValue(value: Float, diabetesBreak: Float) {
        // The text changes even when no branch below matches, such as a negative value or unset
        // maxima. In that case the marker stays where it was.
        binding.valueTv.text = formatOneDecimal(value)
        
        // Position value in correct segment
        when {
            // Requiring positive maxima also keeps normalMax, the divisor in the normal-range
            // step, from being zero.
            normalMax > 0f && prediabetesMax > 0f && diabetesMax > 0f -> {
                // Normal range: 0 to normalMax
                if (value in 0f..normalMax) {
                    // Each position function reads the maxima again when the posted block runs, so
                    // a setValues call in between changes the result.
                    post {
                        positionInNormalRange(this, value)
                    }
                } 
                // Pre-diabetes range: normalMax to prediabetesMax
                else if (value > normalMax && value <= prediabetesMax) {
                    post {
                        positionInPrediabetesRange(this, value)
                    }
                } 
                // Diabetes range: prediabetesMax to diabetesMax
                else if (value > prediabetesMax && value <= diabetesMax) {
                    post {
                        positionInDiabetesRange(this, value)
                    }
                } 
                // Above diabetes: beyond diabetesMax
                else if (value > diabetesMax) {
                    post {
                        positionAboveRange(this, value, diabetesBreak)
                    }
                }
            }
        }
    }
    
    companion object {
        /**
         * Position value in normal range
         * Segment: 0 to normalMax
         */
        private fun positionInNormalRange(indicator: SugarIndicator, value: Float) {
            val valueLl = indicator.binding.valueLl
            val params = valueLl.layoutParams as MarginLayoutParams
            val segmentWidth = indicator.binding.indicatorLl.width / 4f
            val indicatorStart = indicator.binding.indicatorLl.marginStart
            // All four segments are equal in width, whatever value span each covers. Example:
            // indicatorLl 400 px wide gives segmentWidth 100. With normalMax 5.6 and value 2.8 the
            // result is 0.5, so the marker centre sits 50 px past indicatorStart.
            val relativePosition = value / indicator.normalMax
            // Subtracting half of valueLl's width centres the marker on the point instead of
            // starting it there.
            params.marginStart = (indicatorStart + relativePosition * segmentWidth - 
                indicator.binding.valueLl.width / 2f).toInt()
            valueLl.layoutParams = params
        }
        
        /**
         * Position value in pre-diabetes range
         * Segment: normalMax to prediabetesMax
         */
        private fun positionInPrediabetesRange(indicator: SugarIndicator, value: Float) {
            val valueLl = indicator.binding.valueLl
            val params = valueLl.layoutParams as MarginLayoutParams
            val segmentWidth = indicator.binding.indicatorLl.width / 4f
            val indicatorStart = indicator.binding.indicatorLl.marginStart
            // Example: normalMax 5.6, prediabetesMax 7.0 and value 6.3 give 0.5, placing the
            // centre 1.5 segments in.
            val relativePosition = (value - indicator.normalMax) / 
                (indicator.prediabetesMax - indicator.normalMax)
            params.marginStart = (indicatorStart + segmentWidth + 
                relativePosition * segmentWidth - indicator.binding.valueLl.width / 2f).toInt()
            valueLl.layoutParams = params
        }
        
        /**
         * Position value in diabetes range
         * Segment: prediabetesMax to diabetesMax
         */
        private fun positionInDiabetesRange(indicator: SugarIndicator, value: Float) {
            val valueLl = indicator.binding.valueLl
            val params = valueLl.layoutParams as MarginLayoutParams
            val segmentWidth = indicator.binding.indicatorLl.width / 4f
            val indicatorStart = indicator.binding.indicatorLl.marginStart
            val relativePosition = (value - indicator.prediabetesMax) / 
                (indicator.diabetesMax - indicator.prediabetesMax)
            params.marginStart = (indicatorStart + segmentWidth * 2 + 
                relativePosition * segmentWidth - indicator.binding.valueLl.width / 2f).toInt()
            valueLl.layoutParams = params
        }
        
        /**
         * Position value above diabetes range, in the fourth segment
         * The offset is measured from diabetesMax up to diabetesBreak
         */
        private fun positionAboveRange(indicator: SugarIndicator, value: Float, diabetesBreak: Float) {
            val valueLl = indicator.binding.valueLl
            val params = valueLl.layoutParams as MarginLayoutParams
            val segmentWidth = indicator.binding.indicatorLl.width / 4f
            val indicatorStart = indicator.binding.indicatorLl.marginStart
            // Measured from diabetesMax. Example: diabetesMax 11, diabetesBreak 15 and value 13
            // give 0.5, which is 3.5 segments in. Values above
            // diabetesBreak exceed 1 and land past the bar's end. diabetesBreak must differ from
            // diabetesMax.
            val relativePosition = (value - indicator.diabetesMax) / 
                (diabetesBreak - indicator.diabetesMax)
            params.marginStart = (indicatorStart + segmentWidth * 3 + 
                relativePosition * segmentWidth - indicator.binding.valueLl.width / 2f).toInt()
            valueLl.layoutParams = params
        }
        
        /**
         * Update label positions to align with segment boundaries
         */
        @JvmStatic
        fun updateLabels(indicator: SugarIndicator) {
            // Each label is centred on a break between equal segments, so it shows the maximum of
            // the range to its left.
            val indicatorStart = indicator.binding.indicatorLl.marginStart
            val segmentWidth = indicator.binding.indicatorLl.width / 4f
            
            // Position normal label at first segment break
            val normalParams = indicator.binding.normalTv.layoutParams as MarginLayoutParams
            // width / 2 is integer division, so an odd label width rounds down.
            normalParams.marginStart = (indicatorStart + segmentWidth - 
                indicator.binding.normalTv.width / 2).toInt()
            indicator.binding.normalTv.layoutParams = normalParams
            
            // Position pre-diabetes label at second segment break
            val prediabetesParams = indicator.binding.prediabetesTv.layoutParams as MarginLayoutParams
            prediabetesParams.marginStart = (indicatorStart + segmentWidth * 2f - 
                indicator.binding.prediabetesTv.width / 2).toInt()
            indicator.binding.prediabetesTv.layoutParams = prediabetesParams
            
            // Position diabetes label at third segment break
            val diabetesParams = indicator.binding.diabetesTv.layoutParams as MarginLayoutParams
            diabetesParams.marginStart = (indicatorStart + segmentWidth * 3f - 
                indicator.binding.diabetesTv.width / 2).toInt()
            indicator.binding.diabetesTv.layoutParams = diabetesParams
            
            // Position unit text at right end
            val unitParams = indicator.binding.unitTv.layoutParams as MarginLayoutParams
            // Aligns the unit text's end with the bar's end edge.
            unitParams.marginStart = (indicatorStart + indicator.binding.indicatorLl.width - 
                indicator.binding.unitTv.width).toInt()
            indicator.binding.unitTv.layoutParams = unitParams
        }
    }
}
