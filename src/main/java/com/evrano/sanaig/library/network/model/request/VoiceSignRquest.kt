/*
 * Voice signature reference: a nullable file name, sent under the key file_name, plus a length.
 */
package com.evrano.sanaig.library.network.model.request

import com.google.gson.annotations.SerializedName

data class VoiceSignRquest(
    @SerializedName("file_name")
    var fileName: String?,
    var length: Long
)
