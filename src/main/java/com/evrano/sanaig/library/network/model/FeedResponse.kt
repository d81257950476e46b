/*
 * Holds one page of feed items together with its paging info; either one may be null.
 */
package com.evrano.sanaig.library.network.model

import com.evrano.sanaig.library.model.FeedInfo

data class FeedResponse(
    var items: List<FeedInfo>?,
    var pageInfo: PageInfo?
)
