/*
 * Body for leaving a G2 room, carrying only the quit time.
 */
package com.evrano.sanaig.library.network.model.request

import com.google.gson.annotations.SerializedName

data class QuitG2RoomRequest(
    @SerializedName("quit_time")
    val quitTime: Long
)
