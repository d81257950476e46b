/*
 * Binds section header rows for view type 0 with the header layout, and when the node is a
 * TaskSectionItem it shows its title.
 */
package app.newuser.card.item

import com.evrano.sanaig.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SectionHeaderProvider : BaseNodeProvider() {

    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.item_new_user_task_section_header

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is TaskSectionItem) {
            helper.setText(R.id.tv_title, item.title)
        }
    }
}
