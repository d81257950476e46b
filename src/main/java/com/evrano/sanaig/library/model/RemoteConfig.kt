/*
 * Holds settings read from JSON through Gson: coin values kept as strings, a call duration and a
 * minimum affinity. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, which lets a missing key keep false or null.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @field:SerializedName(value = "enable_welcome_card") val enableWelcomeCard: Boolean = false,
    @field:SerializedName(value = "message_coin")val messageCoin: String? = null,
    @field:SerializedName(value = "image_coin") val imageCoin: String? = null,
    @field:SerializedName(value = "audio_call_coin") val audioCallCoin: String? = null,
    @field:SerializedName(value = "video_call_coin") val videoCallCoin: String? = null,
    @field:SerializedName(value = "female_av_call_duration") val femaleAVCallDuration: Long? = null,
    @field:SerializedName(value = "av_min_affinity") val avMinAffinity: Float? = null
)
