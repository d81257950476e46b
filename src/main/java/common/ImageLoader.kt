package common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads url into view, showing placeholder until it arrives or when there is none. */
    fun loadImage(context: Context, placeholder: Int, view: ImageView, url: String?) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }
}
