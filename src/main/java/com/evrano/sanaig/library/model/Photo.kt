/*
 * Holds a photo's audit status and the images that User searches by size.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class Photo(
    @field:SerializedName(value = "audit_status") var auditStatus: AuditStatus?,
    var id: String?,
    var images: List<Image>
)
