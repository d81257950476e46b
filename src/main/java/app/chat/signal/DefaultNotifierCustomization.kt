/*
 * Returns null from every notifier customization hook, so the SDK supplies its own notify content,
 * revoke tip and ticker.
 */
package app.chat.signal

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.model.IMMessage

class DefaultNotifierCustomization : MessageNotifierCustomization {
    override fun makeNotifyContent(arg1: String, arg2: IMMessage): String? = null

    override fun makeRevokeMsgTip(arg1: String, arg2: IMMessage): String? = null

    override fun makeTicker(arg1: String, arg2: IMMessage): String? = null
}
