/*
 * Wraps a nullable, mutable list of Photo entries that together form one album.
 */
package com.evrano.sanaig.library.model

data class Album(
    //照片相册
    var photos: MutableList<Photo>? = null
)
