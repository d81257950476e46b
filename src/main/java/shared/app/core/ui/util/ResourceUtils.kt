package shared.app.core.ui.util

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

/** The app's resource helpers over utilcode: a string by id and dp to pixels. */
object ResourceUtils {
    fun getString(id: Int): String = StringUtils.getString(id)

    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}
