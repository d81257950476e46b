package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import util.loadImage

/** Loads url into the view, showing default until it is there (or fails). */
fun ImageView.egg(url: String?, @DrawableRes default: Int) = loadImage(context, default, this, url)
