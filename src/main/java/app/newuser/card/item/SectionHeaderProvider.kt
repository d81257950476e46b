package app.newuser.card.item

import com.evrano.sanaig.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SectionHeaderProvider : i.i.a.a.a.o.b() {

    /**
     * Returns 0, distinct from the 1 that TaskItemProvider returns.
     */
    override fun b(): Int = 0

    override fun c(): Int = R.layout.item_new_user_task_section_header

    /**
     * Items other than TaskSectionItem are left unbound.
     */
    override fun a(helper: BaseViewHolder, item: i.i.a.a.a.l.c.b) {
        if (item is TaskSectionItem) {
            helper.setText(R.id.tv_title, item.title)
        }
    }
}
