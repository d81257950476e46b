/*
 * Shows a user's photos as 70dp square image cells, optionally followed by one extra cell for
 * adding a photo. Positions below avatarCount bind a photo and an item click listener, while the
 * trailing position shows a plus icon with an add listener. Each holder exposes its adapter so
 * that listeners built from a holder can reach it.
 */
package com.evrano.sanaig.ui.main.profile.edit

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.inject.main.profile.edit.AvatarAddClickListener
import app.inject.main.profile.edit.AvatarItemClickListener
import com.evrano.sanaig.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AvatarAdapter(
    private val items: List<ProfileEditViewModel.PhotoImage>?,
    private val showAddButton: Boolean,
    val click: (Int, ProfileEditViewModel.PhotoImage?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list counts as zero photos, so with showAddButton only the add cell appears.
     */
    val avatarCount get() = items?.size ?: 0

    /**
     * Example: three photos with showAddButton give four cells, and index 3 is the add cell.
     */
    override fun getItemCount(): Int = if (showAddButton) avatarCount + 1 else avatarCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AvatarHolder, whatever the view
        // type.
        holder as AvatarHolder
        // Holders are recycled, so each branch sets its own click listener and replaces whatever
        // an earlier binding left.
        if (position < avatarCount) {
            items?.get(position)?.let { photo ->
                // Loads the avatar with no placeholder and 10dp rounded corners
                Glide.with(holder.imageView).load(photo.url).transform(RoundedCorners((10 * Resources.getSystem().displayMetrics.density).toInt())).into(holder.imageView)
                holder.imageView.setOnClickListener(AvatarItemClickListener(holder, photo))
            }
        } else {
            holder.imageView.setImageResource(R.drawable.ic_avatar_plus)
            holder.imageView.setOnClickListener(AvatarAddClickListener(holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AvatarHolder(ImageView(parent.context).apply {
            // Uses the system display density to turn 70dp into pixels: at density 2.0 that gives
            // 140px.
            layoutParams = ViewGroup.LayoutParams(
                (70 * Resources.getSystem().displayMetrics.density).toInt(),
                (70 * Resources.getSystem().displayMetrics.density).toInt()
            )
        })

    inner class AvatarHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        val adapter get() = this@AvatarAdapter
    }
}
