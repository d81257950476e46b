package com.evrano.sanaig.library.model

/** NERTC room token for a call. */
data class G2Token(val accessToken: String)
