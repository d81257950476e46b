/*
 * A section node titled by title. Each read of childNode copies tasks into a new list, and null
 * tasks give no children.
 */
package app.newuser.card.item

class TaskSectionItem(val tasks: List<TaskInfoItem>?, val title: String) : com.chad.library.adapter.base.entity.node.BaseNode() {
    override val childNode: MutableList<com.chad.library.adapter.base.entity.node.BaseNode>? get() = tasks?.toMutableList()
}
