/*
 * Merges a received User into the repository only when this consumer's userId equals the signed-in
 * uid; updates for other users are dropped.
 */
package app.session

import app.storage.UserSession
import com.evrano.sanaig.library.model.User
import io.reactivex.rxjava3.functions.Consumer

class CurrentUserConsumer(
    private val owner: UserRepository,
    private val userId: String
) : Consumer<Any> {
    override fun accept(it: Any) {
        val user = it as User
        if (userId == UserSession.uid) {
            owner.mergeUserInfo(user)
        }
    }
}
