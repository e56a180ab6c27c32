package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Shows the image resource cropped to this view, with corners rounded by radius pixels. */
fun ImageView.loadImage(context: Context, @DrawableRes res: Int, radius: Int) {
    Glide.with(context).load(res).transform(CenterCrop(), RoundedCorners(radius)).into(this)
}
