/*
 * Binds a list of album photos to a RecyclerView, each cell a single ImageView built in code. In
 * thumbnail mode cells are 40dp wide with 4dp side margins and load the THUMBNAIL image with 5dp
 * rounded corners. Otherwise cells fill the parent and load the ORIGINAL image plainly. Clicking a
 * cell reports its adapter position through onClick.
 */
package com.evrano.sanaig.ui.main.profile.presentation

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.library.model.ImageSize
import com.evrano.sanaig.library.model.Photo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AlbumAdapter(
    private val context: Context,
    private val photos: List<Photo>,
    private val isThumbnailMode: Boolean,
    val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AlbumHolder instances.
        val holder = holder as AlbumHolder
        val photo = photos[position]
        val imageSize =
            if (isThumbnailMode) ImageSize.THUMBNAIL else ImageSize.ORIGINAL
        // Takes the first image whose size matches the mode; with no match the url falls back to
        // an empty string.
        val imageUrl = photo.images.firstOrNull { it.imageSize == imageSize.value }?.source ?: ""
        if (isThumbnailMode) {
            loadRounded(
                holder.imageView,
                imageUrl,
                0,
                (5 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else {
            Glide.with(context).load(imageUrl).into(holder.imageView)
        }
        // The position captured at bind time is the one passed to onClick.
        holder.itemView.setOnClickListener { onClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val layoutParams = RecyclerView.LayoutParams(
            if (isThumbnailMode) (40 * Resources.getSystem().displayMetrics.density).toInt() else RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )

        if (isThumbnailMode) {
            // Margins of 4dp on each side, so adjacent thumbnails sit 8dp apart.
            layoutParams.marginStart = (4 * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams.marginEnd = (4 * Resources.getSystem().displayMetrics.density).toInt()
        }
        imageView.layoutParams = layoutParams
        return AlbumHolder(imageView)
    }

    inner class AlbumHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}

/** The app's rounded-image helper: loads url into view with corners of radius px. */
private fun loadRounded(view: ImageView, url: String, placeholder: Int, radius: Int) {
    Glide.with(view).load(url).placeholder(placeholder).transform(RoundedCorners(radius)).into(view)
}
