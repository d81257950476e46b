/*
 * Wraps one TaskInfo as a leaf list node; its child list is null, so it never expands.
 */
package app.newuser.card.item

import com.evrano.sanaig.library.model.TaskInfo

class TaskInfoItem(val taskInfo: TaskInfo) : com.chad.library.adapter.base.entity.node.BaseNode() {
    override val childNode: MutableList<com.chad.library.adapter.base.entity.node.BaseNode>? = null
}
