package com.evrano.sanaig.library.model

import i.n.c.v.b

/**
 * newbie and daily may each be null, while taskCount is always an Int.
 */
data class TaskResponse(
    var newbie: List<TaskInfo>?,
    var daily: List<TaskInfo>?,
    @field:b(value = "unfinished_count") var taskCount: Int
)
