/*
 * Binds User rows with a circular avatar and the user name.
 */
package com.evrano.sanaig.ui.main.message

import android.widget.ImageView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ImageSize
import com.evrano.sanaig.library.model.User
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.nertc.ui.R as NimR
import extensions.loadCircleImage

class ContactAdapter(layoutResId: Int, data: MutableList<User>) :
    BaseQuickAdapter<User, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: User) {
        // An avatar request is made only when a thumbnail URL exists, passing the default avatar
        // drawable and 16 to loadCircleImage. Otherwise the image view is not touched.
        item.getAvatarUrl(ImageSize.THUMBNAIL)?.let {
            val avatarImageView = holder.getView<ImageView>(R.id.ivAvatar)
            avatarImageView.loadCircleImage(it, NimR.drawable.nim_avatar_default, 16)
        }
        holder.setText(R.id.tvAccount, item.userName)
    }
}
