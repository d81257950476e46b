/*
 * Binds each DiamondToCoinItem into a list row through BaseQuickAdapter, filling three text views
 * per row from the item and from string resources.
 */
package com.evrano.sanaig.ui.main.income.adapter

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.DiamondToCoinItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import shared.app.core.ui.util.ResourceUtils

class DiamondToCoinAdapter(layoutResId: Int, data: MutableList<DiamondToCoinItem>) :
    BaseQuickAdapter<DiamondToCoinItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DiamondToCoinItem) {
        // The value view shows item.coin. The price view shows item.diamond between a fixed label
        // prefix and a string resource. The symbol view always gets the same resource string,
        // whatever the item.
        holder.setText(
            R.id.tv_diamond_value,
            item.coin
        ).setText(
            R.id.tv_diamond_price,
            "价格：${item.diamond}${ResourceUtils.getString(R.string.policy_declined)}"
        ).setText(
            R.id.tv_diamond_symbol,
            ResourceUtils.getString(R.string.diamond_coin_symbol)
        )
    }
}
