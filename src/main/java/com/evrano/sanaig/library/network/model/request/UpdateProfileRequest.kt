/*
 * Body for a partial profile update: every field defaults to null, so a caller sets only what
 * changed. Three Kotlin names differ from their JSON keys: userName goes out as username, hitting
 * as custom_greeting, and voiceSign as voice_sign.
 */
package com.evrano.sanaig.library.network.model.request

import com.evrano.sanaig.library.model.Education
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.HomeTown
import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so a caller can build an empty request first and then fill in the changed
 * fields one by one.
 */
data class UpdateProfileRequest(
    @SerializedName("username")
    var userName: String? = null,
    var gender: Gender? = null,
    var birthday: String? = null,
    var hometown: HomeTown? = null,
    var avatars: List<String>? = null,
    var education: Education? = null,
    var height: Int? = null,
    var weight: Int? = null,
    var occupation: String? = null,
    @SerializedName("monthly_salary")
    var monthlySalary: String? = null,
    var sign: String? = null,
    @SerializedName("custom_greeting")
    var hitting: String? = null,
    @SerializedName("voice_sign")
    var voiceSign: VoiceSignRquest? = null,
    var source: UpdateSource? = null
)
