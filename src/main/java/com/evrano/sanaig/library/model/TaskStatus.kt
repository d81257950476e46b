/*
 * Lists a task's states, each constant keeping its lowercase text in value.
 */
package com.evrano.sanaig.library.model

enum class TaskStatus(val value: String) {
    IN_PROGRESS("in_progress"), // 进行中
    DONE("done"), // 可领取
    DISABLED("disabled"), // 已完成
}
