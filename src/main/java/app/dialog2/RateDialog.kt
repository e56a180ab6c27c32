/*
 * Presents a five-star rating dialog with an animation that reflects the chosen rating.
 * selectRating is the single place that stores the rating and redraws the stars and the animation.
 * The handlers bound in onViewCreated route taps either back into selectRating or out to the two
 * callbacks. The dialog opens with five stars selected, cannot be cancelled by the back key or an
 * outside touch, and is stretched to full width in onStart.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.binding2.RateDialogBinding
import blood.heartrate.bloodsugar.blood.R
import com.airbnb.lottie.LottieDrawable

class RateDialog : BaseDialogFragment() {

    var binding: RateDialogBinding? = null

    var onDismissCallback: (() -> Unit)? = null
    var onRatingSelected: ((rating: Int) -> Unit)? = null

    @JvmField
    var rating = 0

    companion object {
        const val DEFAULT_INT = 0
    }


    /**
     * Stars fill cumulatively: a rating of 3 checks checkBox3, checkBox5 and checkBox4 and clears
     * the other two, while 0 clears them all. Ratings up to 4 play the four-star animation and
     * only 5 or more plays the five-star one, looped without end.
     */
    fun selectRating(rating: Int) {
        this.rating = rating
        binding?.apply {
            checkBox3.isChecked = rating >= 1
            checkBox5.isChecked = rating >= 2
            checkBox4.isChecked = rating >= 3
            checkBox2.isChecked = rating >= 4
            checkBox1.isChecked = rating >= 5
            val path = if (rating <= 4) "4stars.json" else "5stars.json"
            lottieView.setImageAssetsFolder("images")
            lottieView.setAnimation(path)
            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.playAnimation()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate, container, false)

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params: WindowManager.LayoutParams = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            // Removing the window background lets the layout's own background define the dialog's
            // edges.
            decorView.background = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding?.apply {
            // The close icon dismisses and reports the dismissal; the stars (checkBox3, 5, 4, 2
            // and 1 are stars 1 to 5) select a rating; submit dismisses and reports the rating.
            setRateHandler(RefreshClickListener(this@RateDialog, 0))
            selectRating(5)
            setCancelHandler(TabSelectClickListener(this@RateDialog, 0))
            setDismissHandler(SyncClickListener(this@RateDialog, 0))
            setValueHandler { selectRating(3) }
            setSubmitHandler(RefreshClickListener(this@RateDialog, 1))
            setLaterHandler(TabSelectClickListener(this@RateDialog, 1))
            setCloseHandler(SyncClickListener(this@RateDialog, 1))
        }
    }
}
