package app.session

import app.storage.UserSession
import com.evrano.sanaig.library.model.User
import q.a.a.e.c

class CurrentUserConsumer(
    private val owner: UserRepository,
    private val userId: String
) : c<Any?> {
    override fun accept(it: Any?) {
        val user = it as User
        // Users other than the signed-in one are dropped, but the cast above still runs and can
        // throw.
        if (userId == UserSession.getUid()) {
            owner.mergeUserInfo(user)
        }
    }
}
