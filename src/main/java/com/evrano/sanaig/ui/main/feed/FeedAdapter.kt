/*
 * Binds each FeedInfo to one row of the list. It fills in the user's name, badges, location, a
 * joined info line, signature and avatar, then picks the say-hi button's state. The button's icon
 * depends on whether HitLogger.hitData holds a true entry for the user's imId.
 */
package com.evrano.sanaig.ui.main.feed

import android.widget.Button
import android.widget.ImageView
import app.session.HitLogger
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.FeedInfo
import com.evrano.sanaig.library.model.ImageSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide

class FeedAdapter(layoutId: Int, data: MutableList<FeedInfo>) :
    BaseQuickAdapter<FeedInfo, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: FeedInfo) {
        // When content or user is null, nothing is bound and the row's views keep their current
        // values.
        val user = item.content?.user ?: return
        holder.setText(R.id.user_name, user.userName)
        // A badge is hidden when its flag is false, for example iv_real_people when realPeopleAuth
        // is false.
        holder.setGone(R.id.iv_real_people, !user.realPeopleAuth)
        holder.setGone(R.id.iv_status_online, !user.online)
        if (user.location != null) {
            holder.setText(R.id.user_location, user.location)
        } else holder.setText(R.id.user_location, "")

        // Age, height and occupation are joined with " · ", with a separator only between parts
        // that are present. With age "A", a blank height and occupation "O", the line reads "A ·
        // O". With only the height, it reads just that height.
        var info = ""
        if (user.getFormattedAge() != null) info += user.getFormattedAge()!!

        if (user.getFormattedHeight()?.isNotBlank() == true) {
            if (info.isNotEmpty()) info += " · "
            info += user.getFormattedHeight()!!
        }

        if (user.occupation?.isNotBlank() == true) {
            if (info.isNotEmpty()) info += " · "
            info += user.occupation
        }

        holder.setText(R.id.user_info, info)

        if (user.sign != null) {
            holder.setText(R.id.user_sign, user.sign)
        } else holder.setText(R.id.user_sign, "")


        // When the URL is null no load starts, so the ImageView keeps whatever image it already
        // shows.
        val avatarUrl = user.getAvatarUrl(ImageSize.THUMBNAIL)
        if (avatarUrl != null) {
            Glide.with(holder.itemView).load(avatarUrl)
                .placeholder(com.netease.yunxin.nertc.ui.R.drawable.nim_avatar_default)
                .into(holder.getView<ImageView>(R.id.user_avatar))
        }

        val btnHi = holder.getView<Button>(R.id.btn_hi)
        val imId = user.imId
        // Without an imId the button is hidden. Otherwise it is shown, and a true hitData value
        // for that imId picks ic_say_hi_10; anything else picks the say-hello icon.
        if (imId == null) {
            holder.setGone(R.id.btn_hi, true)
        } else {
            holder.setGone(R.id.btn_hi, false)
            if (HitLogger.hitData.optBoolean(imId)) {
                btnHi.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_say_hi_10,
                    0,
                    0,
                    0
                )
            } else {
                btnHi.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_text_say_hello,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
