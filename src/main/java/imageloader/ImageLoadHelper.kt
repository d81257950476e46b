package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The app's rounded-image loader: url into view with radius-px corners, placeholder until loaded. */
object ImageLoadHelper {
    @JvmStatic
    fun loadRounded(view: ImageView, url: String?, @DrawableRes placeholder: Int, radius: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).transform(RoundedCorners(radius)).into(view)
    }
}
