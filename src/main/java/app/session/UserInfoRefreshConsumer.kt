/*
 * Casts each value to UserInfo and passes it to owner.storeUserInfo; other types throw
 * ClassCastException.
 */
package app.session

import com.evrano.sanaig.library.model.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class UserInfoRefreshConsumer(private val owner: UserRepository) : Consumer<Any> {
    override fun accept(value: Any) {
        owner.storeUserInfo(value as UserInfo)
    }
}
