/*
 * Groups the newbie and daily task lists; unfinished_count fills taskCount.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class TaskResponse(
    var newbie: List<TaskInfo>?,
    var daily: List<TaskInfo>?,
    @field:SerializedName(value = "unfinished_count") var taskCount: Int
)
