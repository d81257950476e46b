/*
 * Binds each recharge package to one list row. The row shows the coin amount with the localized
 * coin suffix, an optional description and the formatted price in yuan, and its divider is hidden
 * only on the last row.
 */
package com.evrano.sanaig.ui.main.mycoin.adapter

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ChargeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils

class ReChargeAdapter(layoutResId: Int, data: List<ChargeInfo>) :
    BaseQuickAdapter<ChargeInfo, BaseViewHolder>(layoutResId, data as MutableList<ChargeInfo>) {

    override fun convert(holder: BaseViewHolder, item: ChargeInfo) {
        holder.setText(R.id.tv_amount, item.totalAmount.toString() + StringUtils.getString(R.string.coins))
        // A null or empty description hides the remark view instead of leaving a blank line.
        if (!item.description.isNullOrEmpty()) {
            holder.setText(R.id.rmb_remark, item.description)
            holder.setGone(R.id.rmb_remark, false)
        } else {
            holder.setGone(R.id.rmb_remark, true)
        }

        holder.setText(R.id.chare_coin_rmb, item.formatPrice() + "元")

        // The row's layoutPosition is compared with the last data index, so with 3 items row 2
        // hides its divider while rows 0 and 1 show it.
        if (holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.represent_divider, true)
        } else {
            holder.setGone(R.id.represent_divider, false)
        }
    }
}
