package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import imageloader.ImageLoadHelper

/** The app's rounded-image loader as an extension: url into this view, radius-px corners. */
fun ImageView.loadCircleImage(url: String?, @DrawableRes placeholder: Int, radius: Int) =
    ImageLoadHelper.loadRounded(this, url, placeholder, radius)
