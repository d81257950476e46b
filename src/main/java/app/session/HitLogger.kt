/*
 * Shares one SPUtils store named "hitting" and one mutable JSONObject across the process.
 */
package app.session

import com.blankj.utilcode.util.SPUtils
import org.json.JSONObject

object HitLogger {
    val logger = SPUtils.getInstance("hitting")

    val hitData = JSONObject()
}
