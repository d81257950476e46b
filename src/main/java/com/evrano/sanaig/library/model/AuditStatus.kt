/*
 * Lists three review states, each tied to its lowercase snake_case string value.
 */
package com.evrano.sanaig.library.model

enum class AuditStatus(val value: String) {
    IN_REVIEW("in_review"),
    REJECTED("rejected"),
    APPROVED("approved")
}
