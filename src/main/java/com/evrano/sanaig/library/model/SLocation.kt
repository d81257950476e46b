package com.evrano.sanaig.library.model

/**
 * 定位
 */
data class SLocation(val latitude: Double, val longitude: Double)
