package com.evrano.sanaig.library.model

import i.n.c.v.b

/**
 * Every field has a default, so a missing setting reads as false or null rather than failing.
 */
data class RemoteConfig(
    @field:b(value = "enable_welcome_card") val enableWelcomeCard: Boolean = false,
    @field:b(value = "message_coin")val messageCoin: String? = null,
    @field:b(value = "image_coin") val imageCoin: String? = null,
    @field:b(value = "audio_call_coin") val audioCallCoin: String? = null,
    @field:b(value = "video_call_coin") val videoCallCoin: String? = null,
    @field:b(value = "female_av_call_duration") val femaleAVCallDuration: Long? = null,
    @field:b(value = "av_min_affinity") val avMinAffinity: Float? = null
)
