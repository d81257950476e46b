/*
 * Pairs an image source with a size name that Gson reads from the key image_size.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("image_size")
    var imageSize: String? = null,
    var source: String? = null
)
