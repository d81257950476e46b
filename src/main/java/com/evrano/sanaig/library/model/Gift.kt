/*
 * Describes one gift with an id, an amount, text fields and three URLs. Gson maps the snake_case
 * URL keys onto the camelCase fields. Every field is nullable.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class Gift(
  var id: String? = null,
  var amount: String? = null,
  var description: String? = null,
  var title: String? = null,
  @SerializedName("icon_url")
  var iconUrl: String? = null,
  @SerializedName("svga_url")
  var svgaUrl: String? = null,
  @SerializedName("tag_url")
  var tagUrl: String? = null
)
