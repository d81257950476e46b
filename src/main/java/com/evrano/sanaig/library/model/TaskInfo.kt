/*
 * Holds one task as Gson reads it: its title texts, icon and link, an amount with its amountUnit,
 * and progress as currentProgress out of maxProgress. For example, 2 and 5 mean two of five.
 * Status tells whether the task is in progress, claimable or finished.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class TaskInfo(
    var id: String?,
    var title: String?,
    @field:SerializedName(value = "subtitle") var subTitle: String?,
    var amount: Int,
    @field:SerializedName(value = "goto") var gotoURL: String?,
    @field:SerializedName(value = "icon_url") var iconUrl: String?,
    @field:SerializedName(value = "current_progress") var currentProgress: Int,
    @field:SerializedName(value = "max_progress") var maxProgress: Int,
    @field:SerializedName(value = "amount_unit") var amountUnit: AmountUnit?,
    @field:SerializedName(value = "task_status") var status: TaskStatus?,
)
