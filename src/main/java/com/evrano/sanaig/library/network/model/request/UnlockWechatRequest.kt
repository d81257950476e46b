/*
 * Request body whose affinity defaults to 500 and whose wechat value is optional.
 */
package com.evrano.sanaig.library.network.model.request

data class UnlockWechatRequest(
    val affinity: Int = 500,  // 亲密度
    val wechat: String? = null  // 微信号
)
