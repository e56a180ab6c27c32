package app.sugar

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads a drawable into this view through Glide, its corners rounded by cornerRadius px (0: square). */
fun ImageView.load(context: Context, @DrawableRes res: Int, cornerRadius: Int = 0) {
    val request = Glide.with(context).load(res)
    (if (cornerRadius > 0) request.transform(RoundedCorners(cornerRadius)) else request).into(this)
}

/** Cancels Glide's request for the view, so a recycled row shows no late image. */
fun clear(context: Context, view: ImageView) {
    Glide.with(context).clear(view)
}

object RoundedImageLoader {
    fun load(view: ImageView, context: Context, @DrawableRes res: Int, radius: Int) {
        view.load(context, res, radius)
    }
}
