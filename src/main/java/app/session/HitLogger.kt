package app.session

import app.lifecycle.d
import org.json.JSONObject

object HitLogger {
    val logger = d.b("hitting")

    /**
     * One JSONObject for the whole process, created when HitLogger initializes and shared by every
     * caller.
     */
    val hitData = JSONObject()
}
