/*
 * Immutable result of a feed load. FeedStateObserver checks error before isReload, and isCache
 * before both.
 */
package app.feed.fragment

import com.evrano.sanaig.library.model.FeedInfo

data class FeedViewState(
    val error: Throwable? = null,
    val isReload: Boolean = false,
    val hasNextPage: Boolean = false,
    val isCache: Boolean = false,
    val items: List<FeedInfo>? = null
)
