/*
 * Enumerates the two platforms, Alipay and Wechat, that a charge can use.
 */
package com.evrano.sanaig.library.model

enum class ChargePlatform {
    Alipay,
    Wechat
}
