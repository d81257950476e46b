/*
 * Binds blacklisted NIM user infos into rows showing an avatar and a name.
 */
package com.evrano.sanaig.ui.main.message

import com.evrano.sanaig.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class BlackListAdapter(layoutResId: Int, data: MutableList<NimUserInfo>) :
    BaseQuickAdapter<NimUserInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: NimUserInfo) {
        val headImageView = holder.getView<HeadImageView>(R.id.civHeader)
        // The avatar is looked up by the account id, while the text shows the name field.
        headImageView.loadBuddyAvatar(item.account)
        holder.setText(R.id.tvAccount, item.name)
    }
}
