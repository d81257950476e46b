package app.session

import com.evrano.sanaig.library.model.UserInfo
import q.a.a.e.c

class UserInfoRefreshConsumer(private val owner: UserRepository) : c<Any?> {
    override fun accept(value: Any?) {
        // Same store as UserInfoConsumer; null or non-UserInfo input throws at the cast.
        owner.storeUserInfo(value as UserInfo)
    }
}
