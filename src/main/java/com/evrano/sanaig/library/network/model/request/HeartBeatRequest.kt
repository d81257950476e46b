package com.evrano.sanaig.library.network.model.request

import com.evrano.sanaig.library.model.SLocation

/** Body of the location heartbeat. */
data class HeartBeatRequest(val location: SLocation)
