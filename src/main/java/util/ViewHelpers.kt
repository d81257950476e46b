package util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

/** The app's colour helper: a colour resource as an int. */
fun color(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/** The app's image helper: loads url into view, showing placeholder until it is there (or fails). */
fun loadImage(context: Context, @DrawableRes placeholder: Int, view: ImageView, url: String?) {
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
}
