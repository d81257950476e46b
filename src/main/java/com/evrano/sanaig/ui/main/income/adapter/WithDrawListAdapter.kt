/*
 * Binds each withdrawal option to a list row: it sets whether the first-time badge shows, the
 * price with a 元 suffix, the diamond count followed by a localized unit string, and a fixed
 * reserve label.
 */
package com.evrano.sanaig.ui.main.income.adapter

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.WithDrawInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils

/**
 * The incoming list is cast, not copied, so the adapter holds the caller's own list object.
 */
class WithDrawListAdapter(layoutResId: Int, data: List<WithDrawInfo>) : BaseQuickAdapter<WithDrawInfo, BaseViewHolder>(layoutResId, data as MutableList<WithDrawInfo>) {

    override fun convert(helper: BaseViewHolder, item: WithDrawInfo) {
        // The badge is hidden whenever isFirstTime is false.
        helper.setGone(R.id.iv_first_arrive, !item.isFirstTime)
        helper.setText(R.id.tv_price, "${item.amount}元")
        helper.setText(R.id.tv_diamonds_count, "${item.diamond}" + StringUtils.getString(R.string.diamonds))
        helper.setText(R.id.tv_reserve, StringUtils.getString(R.string.safe_website_guard_reserve))
    }
}
