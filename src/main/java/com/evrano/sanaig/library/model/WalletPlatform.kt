/*
 * Names the two wallet platforms, and each value is the same as its constant name.
 */
package com.evrano.sanaig.library.model

enum class WalletPlatform(val value: String) {
    ALIPAY("ALIPAY"),
    WECHAT("WECHAT")
}
