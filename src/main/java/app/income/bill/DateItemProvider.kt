/*
 * Renders DateItem headers with the view_income_date layout, writing the date millis formatted as
 * yyyy-MM-dd, for example "2020-01-31", into tv_title. A node of any other type passes through
 * convert without binding.
 */
package app.income.bill

import com.evrano.sanaig.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * itemViewType is 0, apart from BillItemProvider's 1.
 */
class DateItemProvider : com.chad.library.adapter.base.provider.BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.view_income_date
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is DateItem) {
            helper.setText(R.id.tv_title, TimeUtils.millis2String(data.date, "yyyy-MM-dd"))
        }
    }
}
