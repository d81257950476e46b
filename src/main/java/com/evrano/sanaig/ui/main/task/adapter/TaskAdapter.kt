/*
 * Sets up a node-based list adapter with a full-span provider for section headers and a normal
 * provider for task entries. The base adapter calls getItemType for each node to choose between
 * them.
 */
package com.evrano.sanaig.ui.main.task.adapter

import app.newuser.card.item.SectionHeaderProvider
import app.newuser.card.item.TaskInfoItem
import app.newuser.card.item.TaskItemProvider
import app.newuser.card.item.TaskSectionItem
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class TaskAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(SectionHeaderProvider())
        addNodeProvider(TaskItemProvider())
    }

    // View types: 0 for section headers, 1 for task entries.
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // The view type depends only on the node's class, and any node that is neither class gets
        // -1.
        return when (data[position]) {
            is TaskSectionItem -> {
                0
            }
            is TaskInfoItem -> {
                1
            }
            else -> {
                -1
            }
        }
    }

}
