/*
 * Invisible activity opened from a mixed-push notification. It builds a payload map from the URI
 * query or, failing that, the extras. If the payload has both a session ID and type, it relaunches
 * the app's launcher activity with an empty message for that session, then finishes.
 */
package com.evrano.sanaig.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import timber.log.Timber
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class IMMixPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("mix_push onCreate")
        intent?.run {
            val uri = data
            val bundle = extras
            // payload 优先取 uri 的 query 参数，其次取 extras
            val componentPayload: HashMap<String, String?> = when {
                uri != null -> {
                    val names = uri.queryParameterNames
                    // Capacity fits every entry under HashMap's 0.75 load factor without
                    // rehashing: 3 names give 3*4/3+1 = 5.
                    val map = HashMap<String, String?>((names.size shl 2) / 3 + 1)
                    for (p in names) {
                        val value = uri.getQueryParameter(p) ?: continue
                        map[p] = value
                    }
                    map
                }
                bundle != null -> {
                    val map = HashMap<String, String?>((bundle.size() shl 2) / 3 + 1)
                    for (key in bundle.keySet()) {
                        // Extras are turned into strings, so a numeric sessionType extra still
                        // parses below.
                        map[key] = bundle.get(key)?.toString()
                    }
                    map
                }
                else -> HashMap(0)
            }
            val context = applicationContext
            AbsNimLog.i(
                "MixPushHandler",
                "rev pushMessage payload $componentPayload"
            )
            val sessionId = componentPayload["sessionID"]
            val sessionType = componentPayload["sessionType"]
            if (sessionId != null && sessionType != null) {
                // sessionType must be an integer string, since toInt throws before finish is
                // reached.
                val st = SessionTypeEnum.typeOfValue(sessionType.toInt())
                val meta = sessionId
                val message =
                    MessageBuilder.createEmptyMessage(meta, st, 0)
                val launchActivity = Intent()
                val i = context.packageManager
                    .getLaunchIntentForPackage(context.packageName)
                // The !! throws if the package has no launcher activity.
                launchActivity.component = i!!.component
                // CLEAR_TOP with SINGLE_TOP hands the intent to a running launcher instance
                // instead of stacking a new one. NEW_TASK is needed because an application context
                // starts it.
                launchActivity.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                launchActivity.action = Intent.ACTION_VIEW
                launchActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchActivity.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message)
                context.startActivity(launchActivity)
            }
        }
        finish()
    }
}
