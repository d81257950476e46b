/*
 * Lists task actions, each keeping its snake_case text in value.
 */
package com.evrano.sanaig.library.model

enum class TaskAction(val value: String) {
    SIGN_IN("sign_in"), // 签到
    TODAY_FINISH("today_finish"),  // 当日完成
    UNKNOWN("un_known") // 默认值
}
