package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import util.loadImage
import imageloader.ImageLoadHelper

/** Loads url into the view, showing default until it is there (or fails). */
fun ImageView.egg(url: String?, @DrawableRes default: Int) = loadImage(context, default, this, url)

/** The app's rounded-image loader as an extension: url into this view, radius-px corners. */
fun ImageView.loadCircleImage(url: String?, @DrawableRes placeholder: Int, radius: Int) =
    ImageLoadHelper.loadRounded(this, url, placeholder, radius)
