/*
 * Binds ChargeInfo items into charge tiles. The tile at selectedPosition gets the checked
 * backgrounds and white price text, and every other tile gets the plain styling. Callers change
 * selectedPosition and then call notifyDataSetChanged so that every tile is bound again.
 */
package com.evrano.sanaig.ui.charge

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ChargeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChargePopupAdapter(layoutResId: Int, data: List<ChargeInfo>) :
    BaseQuickAdapter<ChargeInfo, BaseViewHolder>(layoutResId, data as MutableList<ChargeInfo>) {

    /**
     * Starts at 0, so the first tile is highlighted until a caller changes it.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, info: ChargeInfo) {
        // Both branches set the same three properties, so a recycled holder never keeps the
        // styling from an earlier position.
        if (holder.adapterPosition == selectedPosition) {
            holder.setBackgroundResource(R.id.root_layout, R.drawable.bg_charge_item_checked)
            holder.setBackgroundResource(R.id.tv_price, R.drawable.bg_charge_price_checked)
            holder.setTextColorRes(R.id.tv_price, com.netease.yunxin.nertc.ui.R.color.white)
        } else {
            holder.setBackgroundResource(R.id.root_layout, R.drawable.bg_charge_item)
            holder.setBackgroundResource(R.id.tv_price, R.drawable.bg_charge_price)
            holder.setTextColorRes(R.id.tv_price, com.netease.nim.uikit.R.color.black_opacity_20)
        }
        holder.setText(R.id.tv_amount, info.totalAmount)
        holder.setText(R.id.tv_desc, info.summary)
        // formatPrice() output gets the 元 suffix, so for example "30" is shown as "30元".
        holder.setText(R.id.tv_price, info.formatPrice() + "元")
    }
}
