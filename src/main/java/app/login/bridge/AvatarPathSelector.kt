package app.login.bridge

import com.evrano.sanaig.ui.login.UploadAvatarFragment
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an event to the selected avatar path.
 */
class AvatarPathSelector(
    private val fragment: UploadAvatarFragment
) : Function<Any, String> {
    override fun apply(p0: Any): String {
        return fragment.avatarUrl ?: ""
    }
}
