/*
 * Turns a TaskResponse into the titled sections the task screen shows, paired with the response's
 * task count. It runs as an RxJava Function inside a map step, holds no state, and builds fresh
 * lists on each call. The newbie list and the daily list each become one section when non-empty.
 * Whether any newbie task is in progress decides which section comes first.
 */
package com.evrano.sanaig.ui.main.task

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.TaskInfo
import com.evrano.sanaig.library.model.TaskResponse
import com.evrano.sanaig.library.model.TaskStatus
import app.newuser.card.item.TaskInfoItem
import app.newuser.card.item.TaskSectionItem
import com.blankj.utilcode.util.StringUtils
import io.reactivex.rxjava3.functions.Function

object ResponseMapper : Function<TaskResponse, Pair<MutableList<TaskSectionItem>, Int?>> {
    @Throws(Exception::class)
    override fun apply(taskResponse: TaskResponse): Pair<MutableList<TaskSectionItem>, Int?> {
        val resultSections: MutableList<TaskSectionItem> = ArrayList()
        // Set while scanning newbie tasks; it only decides where the daily section goes.
        var hasNewbieProgress = false
        taskResponse.newbie?.let { newbies ->
            if (newbies.size > 0) {
                val newbieTaskList: MutableList<TaskInfoItem> = ArrayList()
                for (info: TaskInfo in newbies) {
                    if (info.status == TaskStatus.IN_PROGRESS) {
                        hasNewbieProgress = true
                    }
                    newbieTaskList.add(TaskInfoItem(info))
                }
                resultSections.add(
                    TaskSectionItem(newbieTaskList,
                        StringUtils.getString(R.string.task_str_newbie_title)))
            }
        }

        taskResponse.daily?.let { daily ->
            if (daily.size > 0) {
                val dailyTaskList: MutableList<TaskInfoItem> = ArrayList()
                for (info: TaskInfo in daily) {
                    dailyTaskList.add(TaskInfoItem(info))
                }
                val dailySection = TaskSectionItem(dailyTaskList,
                    StringUtils.getString(R.string.task_str_daily_title))
                // Example: newbie [A in progress, B] and daily [C] give [newbie, daily]. With no
                // newbie task in progress, the daily section goes to index 0, giving [daily,
                // newbie]. With no newbie section, it is the only one.
                if (hasNewbieProgress) {
                    resultSections.add(dailySection)
                } else {
                    resultSections.add(0, dailySection)
                }
            }
        }
        return Pair(resultSections, taskResponse.taskCount)
    }

}
