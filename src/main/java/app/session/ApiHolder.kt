/*
 * Holds one SceneRepository, created with each ApiHolder instance.
 */
package app.session

import app.data.remote.SceneRepository

class ApiHolder {
    val banliaoApi = SceneRepository()
}
