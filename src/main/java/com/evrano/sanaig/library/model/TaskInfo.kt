package com.evrano.sanaig.library.model

import i.n.c.v.b

/**
 * Progress fields are non-null Ints, so any ratio of currentProgress to maxProgress must handle a
 * zero max.
 */
data class TaskInfo(
    var id: String?,
    var title: String?,
    @field:b(value = "subtitle") var subTitle: String?,
    var amount: Int,
    @field:b(value = "goto") var gotoURL: String?,
    @field:b(value = "icon_url") var iconUrl: String?,
    @field:b(value = "current_progress") var currentProgress: Int,
    @field:b(value = "max_progress") var maxProgress: Int,
    @field:b(value = "amount_unit") var amountUnit: AmountUnit?,
    @field:b(value = "task_status") var status: TaskStatus?,
)
