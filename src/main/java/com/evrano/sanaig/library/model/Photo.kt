package com.evrano.sanaig.library.model

import i.n.c.v.b

/**
 * Only images is non-null, so getAvatarUrl can search it without a null check.
 */
data class Photo(
    @field:b(value = "audit_status") var auditStatus: AuditStatus?,
    var id: String?,
    var images: List<Image>
)
