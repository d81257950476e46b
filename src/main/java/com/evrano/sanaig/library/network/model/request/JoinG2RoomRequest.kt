/*
 * Body for joining a G2 room; Gson writes the creator flag under the key caller, not creator.
 */
package com.evrano.sanaig.library.network.model.request

import com.evrano.sanaig.library.model.G2Type
import com.google.gson.annotations.SerializedName

data class JoinG2RoomRequest(
    val uid: Long,
    @SerializedName("room_type")
    val roomType: G2Type,
    @SerializedName("join_time")
    val joinTime: Long,
    @SerializedName("caller")
    val creator: Boolean
)
