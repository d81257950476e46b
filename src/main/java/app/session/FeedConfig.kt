/*
 * Holds the feed key, a SceneRepository of its own and an SPUtils handle on the preferences file
 * named feed.
 */
package app.session

import app.data.remote.SceneRepository
import com.blankj.utilcode.util.SPUtils

class FeedConfig {
    val feedKey = "kFeed"

    val banliaoApi = SceneRepository()

    val feedLogger = SPUtils.getInstance("feed")
}
