package app.login.bridge

import com.evrano.sanaig.ui.login.UploadAvatarFragment
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets an event pass only when an avatar was selected.
 */
class AvatarPresentPredicate(
    private val fragment: UploadAvatarFragment
) : Predicate<Any> {
    override fun test(path: Any): Boolean {
        return fragment.avatarUrl != null
    }
}
