/*
 * Holds an invitation code, title, content and two rule texts, all nullable; the rule fields use
 * snake_case JSON keys.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class UserInvitationInfo (
    val code: String? = null,
    val title: String? = null,
    val content: String? = null,
    @SerializedName("rule_example")
    val ruleExample: String? = null,
    @SerializedName("rule_content")
    val ruleContent: String? = null
)
