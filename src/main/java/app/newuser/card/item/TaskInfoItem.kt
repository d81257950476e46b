package app.newuser.card.item

import com.evrano.sanaig.library.model.TaskInfo

/**
 * Leaf entry wrapping one TaskInfo for the task list.
 */
class TaskInfoItem(val taskInfo: TaskInfo) : i.i.a.a.a.l.c.b() {
    /**
     * A task row has no children, so this returns null.
     */
    override fun a(): List<i.i.a.a.a.l.c.b>? = null
}
