/*
 * Forwards color lookup and asset-text reading to utilcode; the alias avoids a clash with this
 * object's own name.
 */
package app.main.core.ui.support

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils as Res

object ResourceUtils {
    fun getColor(id: Int): Int = ColorUtils.getColor(id)

    fun readAssetText(name: String): String = Res.readAssets2String(name)
}
