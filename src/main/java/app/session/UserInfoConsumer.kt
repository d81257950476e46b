/*
 * Casts each value to UserInfo and stores it through the repository; a value of any other type
 * throws.
 */
package app.session

import com.evrano.sanaig.library.model.UserInfo
import io.reactivex.rxjava3.functions.Consumer

class UserInfoConsumer(private val owner: UserRepository) : Consumer<Any> {
    override fun accept(value: Any) {
        owner.storeUserInfo(value as UserInfo)
    }
}
