/*
 * Holds the paging state: the item count, whether another page exists, and the cursor for that
 * page.
 */
package com.evrano.sanaig.library.network.model

data class PageInfo(
    private var count: Int,
    var hasNextPage: Boolean = false,
    var nextCursor: String?
)
