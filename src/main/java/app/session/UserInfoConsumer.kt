package app.session

import com.evrano.sanaig.library.model.UserInfo
import q.a.a.e.c

class UserInfoConsumer(private val owner: UserRepository) : c<Any?> {
    override fun accept(value: Any?) {
        // Null or non-UserInfo input throws at this cast instead of being stored.
        owner.storeUserInfo(value as UserInfo)
    }
}
