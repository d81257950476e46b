/*
 * Casts each value to User and merges it into the repository, without checking which user it is.
 */
package app.session

import com.evrano.sanaig.library.model.User
import io.reactivex.rxjava3.functions.Consumer

class UserUpdateConsumer(private val owner: UserRepository) : Consumer<Any> {
    override fun accept(it: Any) {
        owner.mergeUserInfo(it as User)
    }
}
