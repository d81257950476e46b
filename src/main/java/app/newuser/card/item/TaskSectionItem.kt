package app.newuser.card.item

class TaskSectionItem(val tasks: List<TaskInfoItem>?, val title: String) : i.i.a.a.a.l.c.b() {
    /**
     * Returns a copy of the task list as children, or null when tasks is null.
     */
    override fun a(): List<i.i.a.a.a.l.c.b>? = tasks?.toList()
}
